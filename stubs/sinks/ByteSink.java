// Stand-in for the record plugin's PCM sink: where the pump writes what it read.
package sinks;

public interface ByteSink {
    void write(byte[] bytes);
}
