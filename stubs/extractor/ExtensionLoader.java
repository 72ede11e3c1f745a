// Stand-in for media3's DefaultExtractorsFactory ConstructorSupplier, plus the Play services module-loader warning merged under the same name.
package extractor;

import java.lang.reflect.Constructor;

public interface ExtensionLoader {
    Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;

    /** A version policy asked a second time: only the first selection counts. */
    static void onRepeatedSelection() {
        android.util.Log.w("DynamiteModule", "Module version already selected; ignoring repeated selection");
    }
}
