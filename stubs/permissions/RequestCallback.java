// Stand-in for permission_handler's request callback: the Dart result a permission request answers.
package permissions;

public final class RequestCallback {
    public final ac.s_2 result;

    public RequestCallback(ac.s_2 result) {
        this.result = result;
    }
}
