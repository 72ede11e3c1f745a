// Stand-in for media3's DataSource.
package datasource;

public interface DataSource {
}
