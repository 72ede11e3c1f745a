// Stand-in for a Play services call's response: its code and value.
package status;

public final class ApiResult {
    public final int code;
    public final Object value;

    public ApiResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
