// Stand-in for the Result Flutter hands to a method handler: encodes the answer and replies once to the caller.
package ac;

import channel.MethodCodec;
import messenger.BinaryReply;

public class q_2 implements s_2 {
    public final MethodCodec codec;
    public final BinaryReply reply;

    public q_2(MethodCodec codec, BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encodeSuccess(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(codec.encodeError(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
