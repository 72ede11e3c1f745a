// Stand-in for an unidentified library's session holder.
package session;

public class SessionHolder {
    public final SessionController controller = new SessionController();
}
