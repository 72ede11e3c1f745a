// Stand-in for permission_handler's request callback: the Dart result a permission request answers.
package permissions;

import io.flutter.plugin.common.MethodChannel;

public final class RequestCallback {
    public final MethodChannel.Result result;

    public RequestCallback(MethodChannel.Result result) {
        this.result = result;
    }
}
