// Stand-in for an unidentified library callback run by a posted runnable.
package c2;

public interface n_2 {
    void f();
}
