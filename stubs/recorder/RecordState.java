// Stand-in for the record plugin's RecordState: the value is what the state stream sends to Dart.
package recorder;

public enum RecordState {
    PAUSE(0), RECORD(1), STOP(2);

    public final int value;

    RecordState(int value) {
        this.value = value;
    }
}
