/*
 * Reads a CRLF-terminated line and then an LF-terminated line from an h_2 built over UTF-8 bytes,
 * then checks m(0) against the last character, 'e'.
 */
package textio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ue.h_2;

public class LineReaderTest {
    @Test
    public void readsCrlfAndLfLines() {
        h_2 source = new h_2("ab\r\ncd\ne".getBytes(kotlin.text.Charsets.UTF_8));
        assertEquals("ab", LineReader.readLine(source, 3));
        assertEquals("cd", LineReader.readLine(source, 2));
        assertEquals('e', source.m(0));
    }
}
