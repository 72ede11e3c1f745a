// Stand-in for androidx.core's FontsContractCompat.FontInfo (a type in TypefaceCompat signatures).
package fontfiles;

public class FontFileEntry {
}
