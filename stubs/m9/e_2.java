// Stand-in for Crashlytics' UserMetadata.sanitizeString.
package m9;

public final class e_2 {
    /** Trimmed, and cut to maxLength characters. */
    public static String a(int maxLength, String value) {
        if (value == null) return null;
        value = value.trim();
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
}
