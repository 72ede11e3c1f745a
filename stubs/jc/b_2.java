// Stand-in for a plugin's main-thread method result (b): an error is answered on the main thread (ChatReplyTask kind 0).
package jc;

public class b_2 {
    public final Object b;

    public b_2(Object result) {
        this.b = result;
    }

    public void error(String code, String message, Object details) {
        dispatch.Dispatcher.post(new app.audio.ChatReplyTask(this, code, message, details));
    }
}
