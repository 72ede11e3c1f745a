// Stand-in for QueuingEventSink.ErrorEvent: a queued error that the sink sends as an error envelope.
package app.media;

public final class ErrorEvent {
    public String code;
    public String message;
    public Object details;
}
