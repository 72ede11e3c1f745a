// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry (a type in TypefaceCompat signatures).
package fonts;

public class FontFamilyResource {
}
