// Stand-in for sqflite's DatabaseWorkerPool: start (start), quit (e) and post a task (f).
package jb;

public interface h_2 {
    void start();

    void e();

    void f(f_2 task);
}
