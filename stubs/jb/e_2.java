// Stand-in for sqflite's Database: its id and whether a transaction is open (k).
package jb;

public class e_2 {
    public final int id;
    public boolean inTransaction;

    public e_2(int id) {
        this.id = id;
    }

    public boolean k() {
        return inTransaction;
    }
}
