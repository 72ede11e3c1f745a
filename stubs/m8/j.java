// Stand-in for Play services' Task: n() isSuccessful, j() getResult, i() getException, c(listener) addOnCompleteListener, o onSuccessTask.
package m8;

public abstract class j {
    public abstract boolean n();

    public abstract Object j();

    public abstract Exception i();

    public abstract j c(e_2 listener);

    public abstract j o(java.util.concurrent.Executor executor, tasks.SuccessStep step);
}
