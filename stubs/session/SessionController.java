// Stand-in for an unidentified library's session controller: active until stopped.
package session;

public class SessionController {
    public boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void stop() {
        active = false;
    }
}
