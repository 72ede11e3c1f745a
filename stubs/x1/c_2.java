// Stand-in for an unidentified library callback run by a posted runnable.
package x1;

public interface c_2 {
    void y();
}
