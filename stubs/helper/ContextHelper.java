// Stand-in for an unidentified library type a merged BaseWrapper role builds from a Context.
package helper;

public interface ContextHelper {
}
