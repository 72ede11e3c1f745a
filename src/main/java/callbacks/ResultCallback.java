package callbacks;

/** Answers a method call with the value it is given (kind 9). */
public final class ResultCallback implements fd.l_2 {
    public final ac.s_2 result;
    public final int kind;

    public ResultCallback(ac.s_2 result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        result.success(value);
        return tc.a0_2.a;
    }
}
