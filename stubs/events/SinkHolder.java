// Stand-in for a Flutter plugin's holder of its current event sink.
package events;

public final class SinkHolder {
    public ac.i_2 sink;
}
