// Stand-in for Flutter's KeyEventChannel.EventResponseHandler: c(handled) is the framework's answer to a key event.
package he;

public interface f_2 {
    void c(boolean handled);
}
