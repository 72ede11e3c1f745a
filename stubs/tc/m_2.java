// Stand-in for Kotlin's Result: a value, or a failure (the Throwable).
package tc;

public final class m_2 {
    public final Object value;

    public m_2(Object value) {
        this.value = value;
    }
}
