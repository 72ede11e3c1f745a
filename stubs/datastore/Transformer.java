// Stand-in for a datastore transform step.
package datastore;

public interface Transformer {
    Object transform(Source source);
}
