// Stand-in for an unidentified library callback run by a posted runnable.
package wa;

public interface d_2 {
    void invoke();
}
