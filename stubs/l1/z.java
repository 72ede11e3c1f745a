// Stand-in for media3's DefaultAudioSink as its routing listener sees it: the capabilities receiver (h).
package l1;

public class z {
    public g6.f_2 h;
}
