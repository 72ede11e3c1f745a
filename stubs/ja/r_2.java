// Stand-in for a Play services Tasks.call callable.
package ja;

public interface r_2 {
    Object a() throws Exception;
}
