// Stand-in for Play services' Continuation (resolveMessage = then).
package tasks;

public interface Continuation {
    Object resolveMessage(Task task);
}
