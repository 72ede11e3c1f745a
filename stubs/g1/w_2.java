// Stand-in for media3's ReorderingSeiMessageQueue.SeiConsumer: takes one SEI message with its time.
package g1;

public interface w_2 {
    void c(long presentationTimeUs, f1.v_2 seiBuffer);
}
