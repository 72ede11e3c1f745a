// Stand-in for Play services' Task: n() isSuccessful, j() getResult, i() getException.
package m8;

public abstract class j {
    public abstract boolean n();

    public abstract Object j();

    public abstract Exception i();
}
