// Stand-in for Kotlin's Function1 (a pigeon reply callback).
package fc;

public interface c_2 {
    Object invoke(Object result);
}
