// Stand-in for media3's AnalyticsListener.EventTime: when and where in the timeline an event happened.
package app.channels;

public final class a_2 {
}
