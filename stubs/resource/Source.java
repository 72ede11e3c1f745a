// Stand-in for the opener a Glide model loader reads its data with.
package resource;

public interface Source {
}
