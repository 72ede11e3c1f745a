// Stand-in for an unidentified library's task queue: the backlog, and the task now running.
package services;

import java.util.ArrayList;

public class ServiceQueue {
    public final ArrayList<work.QueuedTask> backlog = new ArrayList<>();
    public Object current;
}
