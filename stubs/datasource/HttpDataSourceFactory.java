// Stand-in for media3's DefaultHttpDataSource.Factory.
package datasource;

public final class HttpDataSourceFactory implements DataSourceFactory {
    @Override
    public DataSource createInstance() {
        // This source is empty, while media3's factory returns a DefaultHttpDataSource that reads
        // over HTTP.
        return new DataSource() {
        };
    }
}
