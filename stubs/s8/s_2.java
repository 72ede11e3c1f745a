// Stand-in for an R8 bag of statics: Play services TFLite's interpreter factory (s), over the stand-in interpreter.
package s8;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class s_2 {
    /** An interpreter for the model (no GPU delegate here); null when none can be built. */
    public static com.google.android.gms.tflite.c_2 s(ByteBuffer model, boolean gpu) {
        if (gpu || model == null) return null;
        byte[] bytes = new byte[model.remaining()];
        model.duplicate().get(bytes);
        Matcher shape = Pattern.compile("input \\[1,(\\d+),(\\d+),3\\]").matcher(new String(bytes, StandardCharsets.UTF_8));
        if (!shape.find()) return null;
        return new com.google.android.gms.tflite.SelfieInterpreter(Integer.parseInt(shape.group(1)), Integer.parseInt(shape.group(2)));
    }
}
