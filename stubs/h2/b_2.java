// Stand-in for media3's FlacFrameReader.checkAndReadFrameHeader (e), merged by R8 with CeaUtil's consume (g) and consumeCcData (h).
package h2;

import java.nio.ByteOrder;

public final class b_2 {
    private static final int[] SAMPLE_RATES = {0, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] SAMPLE_SIZES = {0, 8, 12, -1, 16, 20, 24, 32};

    public static boolean e(f1.v_2 frame, y metadata, int frameStartMarker, w_2 sampleNumber) {
        byte[] data = frame.a;
        // Reads at offset 0 and leaves the position; media3 reads from the buffer's position and
        // advances it.
        if (frame.limit < 6 || frame.g(0, ByteOrder.BIG_ENDIAN) != frameStartMarker) return false;
        int blockSizeCode = (data[2] & 0xFF) >> 4;
        int sampleRateCode = data[2] & 0x0F;
        int channelCode = (data[3] & 0xFF) >> 4;
        int sampleSizeCode = (data[3] >> 1) & 0x07;
        int channels = channelCode <= 7 ? channelCode + 1 : channelCode <= 10 ? 2 : -1;
        int sampleSize = SAMPLE_SIZES[sampleSizeCode];
        if (blockSizeCode == 0 || sampleRateCode == 15 || (data[3] & 1) != 0 || channels != metadata.channels
                || (sampleSizeCode != 0 && sampleSize != metadata.bitsPerSample)
                || (sampleRateCode >= 1 && sampleRateCode <= 11 && SAMPLE_RATES[sampleRateCode] != metadata.e)) {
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
        // These bytes are skipped unchecked; media3 checks the block size against maxBlockSize and
        // codes 12 to 14 against the sample rate.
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

    /** consume: the CEA-608/708 data of each SEI message (ITU-T T.35, ATSC "GA94", cc_data) from the buffer's position. */
    public static void g(long timeUs, f1.v_2 sei, extractor.TrackOutput[] outputs) {
        byte[] data = sei.a;
        while (sei.limit - sei.position > 1) {
            int type = 0, size = 0, b;
            do type += b = data[sei.position++] & 0xFF; while (b == 0xFF && sei.position < sei.limit);
            do size += b = data[sei.position++] & 0xFF; while (b == 0xFF && sei.position < sei.limit);
            int next = sei.position + size;
            if (next > sei.limit) return;
            int p = sei.position;
            // Only this provider code is taken; media3 also accepts a second one, which has no
            // GA94 identifier.
            if (type == 4 && size >= 8 && (data[p] & 0xFF) == 0xB5 && ((data[p + 1] & 0xFF) << 8 | data[p + 2] & 0xFF) == 0x31
                    && new String(data, p + 3, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("GA94") && data[p + 7] == 3) {
                sei.position = p + 8;
                h(timeUs, sei, outputs);
            }
            sei.position = next;
        }
    }

    /** consumeCcData: cc_count triplets after the flags and em_data bytes go to each output as one key-frame sample. */
    public static void h(long timeUs, f1.v_2 ccData, extractor.TrackOutput[] outputs) {
        int flags = ccData.a[ccData.position] & 0xFF;
        if ((flags & 0x40) == 0) return;
        int start = ccData.position + 2;
        // Clamped to the bytes left; media3 takes the full count.
        int length = Math.min((flags & 0x1F) * 3, ccData.limit - start);
        for (extractor.TrackOutput output : outputs) {
            output.sample(timeUs, 1, ccData.a, start, length);
        }
    }
}
