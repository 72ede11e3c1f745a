// Stand-in for an unidentified library's task target (a serial queue in TaskRunner's first role).
package dispatch;

public interface TaskTarget {
}
