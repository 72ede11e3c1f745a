// Stand-in for media3's Extractor.
package extractor;

public interface Extractor {
}
