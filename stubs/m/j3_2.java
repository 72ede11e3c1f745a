// Stand-in for an unidentified library class that a posted runnable calls L() on.
package m;

public abstract class j3_2 {
    public Object z;

    public abstract void L();
}
