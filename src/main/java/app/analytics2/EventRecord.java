/*
 * Holds one event's name, origin, parameter Bundle and two timestamps. It converts to and from
 * EventData, whose constructor takes the same values in a different order.
 */
package app.analytics2;

import android.os.Bundle;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestampMillis;
    public final long previousTimestampMillis;

    /**
     * Timestamps come first and name and origin last, the reverse of EventData's order. Swapping
     * the two long or the two String arguments still compiles.
     */
    public EventRecord(long timestampMillis, long previousTimestampMillis, Bundle params, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestampMillis = timestampMillis;
        this.previousTimestampMillis = previousTimestampMillis;
    }

    public final EventData toEventData() {
        // The Bundle copy constructor copies the top-level mappings, so later top-level changes to
        // this.params do not show in the Bundle handed to EventParams.
        Bundle bundle = new Bundle(this.params);
        EventParams eventParams = new EventParams(bundle);
        String str = this.name;
        long j2 = this.previousTimestampMillis;
        String str2 = this.origin;
        long j3 = this.timestampMillis;
        return new EventData(str, eventParams, str2, j3, j2);
    }

    public static EventRecord fromEventData(EventData paramEventData) {
        String str1 = paramEventData.name;
        String str2 = paramEventData.origin;
        Bundle bundle = paramEventData.params.copyBundle();
        long l = paramEventData.timestampMillis;
        long j = paramEventData.previousTimestampMillis;
        return new EventRecord(l, j, bundle, str1, str2);
    }

    @Override
    public final String toString() {
        // params.toString() runs first, so a null params throws NullPointerException.
        String str = this.params.toString();
        String str2 = this.origin;
        int l1 = String.valueOf(str2).length();
        String str3 = this.name;
        int l2 = String.valueOf(str3).length();
        int l3 = str.length();
        // 13 is the length of "origin=" plus ",name=" (7 + 6), and 8 is the length of ",params=".
        // For origin "app", name "ev" and a 10-character params string, the capacity is 3 + 13 + 2
        // + 8 + 10 = 36, the exact output length. A null name or origin counts as the 4 characters
        // of "null".
        StringBuilder stringBuilder = new StringBuilder(l1 + 13 + l2 + 8 + l3);
        stringBuilder.append("origin=").append(str2).append(",name=").append(str3);
        return stringBuilder.append(",params=").append(str).toString();
    }
}
