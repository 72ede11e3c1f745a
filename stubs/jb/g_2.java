// Stand-in for sqflite's DatabaseWorker: the last task it ran (f) and what it does once idle (e).
package jb;

public class g_2 {
    public f_2 f;
    public Runnable e;
}
