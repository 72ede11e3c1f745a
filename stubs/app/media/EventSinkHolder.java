// Stand-in for the video event channel's stream-handler capture: the queue that Dart's sink drains.
package app.media;

public final class EventSinkHolder {
    public final common.EventQueue queue;

    public EventSinkHolder(common.EventQueue queue) {
        this.queue = queue;
    }
}
