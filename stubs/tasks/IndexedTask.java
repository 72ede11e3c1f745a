// Stand-in for a measurement runnable chosen by index (the scheduler's refresher), merged by R8.
package tasks;

public final class IndexedTask {
    public final Object target;
    public final int index;

    public IndexedTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }
}
