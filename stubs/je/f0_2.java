// Stand-in for OkHttp's Protocol.
package je;

public enum f0_2 {
    HTTP_1_0, HTTP_1_1
}
