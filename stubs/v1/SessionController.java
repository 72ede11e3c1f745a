// Stand-in for an unidentified session controller: the holder of its state (DispatchTask mode 12).
package v1;

public final class SessionController {
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object state;
    }
}
