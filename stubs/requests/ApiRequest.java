// Stand-in for Play services' TaskApiCall: the feature checks and the call.
package requests;

import java.util.List;

import calls.ResultCall;

public class ApiRequest {
    public final List checks;
    public final ResultCall call;

    public ApiRequest(List checks, ResultCall call) {
        this.checks = checks;
        this.call = call;
    }
}
