// Stand-in for Flutter's LocalizationPlugin: the context and the Dart locale parser.
package localization;

import android.content.Context;

import java.util.Locale;

public final class LocaleResolver {
    public final Context context;

    public LocaleResolver(Context context) {
        this.context = context;
    }

    /** "en_US" or "en-US" to a Locale. */
    public static Locale parseLocale(String code) {
        return Locale.forLanguageTag(code.replace('_', '-'));
    }
}
