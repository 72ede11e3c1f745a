// Stand-in for an R8-merged Play services RemoteCall: (2, api, request) sends the request through the api's client.
package y8;

public final class f0_2 {
    public final int kind;
    public final Object api;
    public final Object request;

    public f0_2(int kind, Object api, Object request) {
        this.kind = kind;
        this.api = api;
        this.request = request;
    }
}
