package textio;


import kotlin.text.Charsets;
import ue.h_2;

public abstract class LineReader {

	public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

	/**
	 * 줄바꿈 위치까지의 텍스트를 읽고 줄바꿈 문자(CRLF 또는 LF)를 건너뛴다.
	 * 
	 * @param source     읽어들이는 버퍼
	 * @param byteCount  줄바꿈 문자의 위치
	 * @return 읽어들인 텍스트
	 */
	public static final String readLine(h_2 source, long byteCount) {
		// A '\r' just before the break marks CRLF: for byteCount 5, four bytes form the line and
		// two bytes are skipped.
		boolean isNextLineBreak =
				byteCount > 0 && source.m(byteCount - 1) == '\r';
		if (isNextLineBreak) {
			String line = source.y(byteCount - 1, Charsets.UTF_8);
			source.skip(2);
			return line;
		} else {
			String line = source.y(byteCount, Charsets.UTF_8);
			source.skip(1);
			return line;
		}
	}
}
