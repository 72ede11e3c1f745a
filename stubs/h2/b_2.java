// Stand-in for media3's FlacFrameReader.checkAndReadFrameHeader: checks a FLAC frame header against the stream and reads its first sample number.
package h2;

import java.nio.ByteOrder;

public final class b_2 {
    private static final int[] SAMPLE_RATES = {0, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] SAMPLE_SIZES = {0, 8, 12, -1, 16, 20, 24, 32};

    public static boolean e(f1.v_2 frame, y metadata, int frameStartMarker, w_2 sampleNumber) {
        byte[] data = frame.a;
        if (frame.limit < 6 || frame.g(0, ByteOrder.BIG_ENDIAN) != frameStartMarker) return false;
        int blockSizeCode = (data[2] & 0xFF) >> 4;
        int sampleRateCode = data[2] & 0x0F;
        int channelCode = (data[3] & 0xFF) >> 4;
        int sampleSizeCode = (data[3] >> 1) & 0x07;
        int channels = channelCode <= 7 ? channelCode + 1 : channelCode <= 10 ? 2 : -1;
        int sampleSize = SAMPLE_SIZES[sampleSizeCode];
        if (blockSizeCode == 0 || sampleRateCode == 15 || (data[3] & 1) != 0 || channels != metadata.channels
                || (sampleSizeCode != 0 && sampleSize != metadata.bitsPerSample)
                || (sampleRateCode >= 1 && sampleRateCode <= 11 && SAMPLE_RATES[sampleRateCode] != metadata.sampleRate)) {
            return false;
        }
        // The coded number: a frame number for a fixed block size, a sample number otherwise, in UTF-8's form.
        int first = data[4] & 0xFF;
        int extra = first < 0x80 ? 0 : first >= 0xC0 && first <= 0xFE ? Integer.numberOfLeadingZeros(~first << 24) - 1 : -1;
        if (extra < 0) return false;
        long number = extra == 0 ? first : first & (0x3F >> extra);
        int index = 5;
        for (int i = 0; i < extra; i++, index++) {
            if (index >= frame.limit || (data[index] & 0xC0) != 0x80) return false;
            number = number << 6 | (data[index] & 0x3F);
        }
        index += blockSizeCode == 6 ? 1 : blockSizeCode == 7 ? 2 : 0;
        index += sampleRateCode == 12 ? 1 : sampleRateCode == 13 || sampleRateCode == 14 ? 2 : 0;
        if (index >= frame.limit || crc8(data, index) != (data[index] & 0xFF)) return false;
        boolean fixedBlockSize = (frameStartMarker & 1) == 0;
        sampleNumber.a = fixedBlockSize ? number * metadata.maxBlockSize : number;
        return true;
    }

    /** CRC-8 with polynomial 0x07 over the first length bytes. */
    public static int crc8(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
        }
        return crc;
    }
}
