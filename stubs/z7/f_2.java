// Stand-in for a Firebase GoogleApi client.
package z7;

public class f_2 extends k7.o_2 {
}
