// Stand-in for Play services' BaseGmsClient: the bound service; Play services hands it in.
package client;

public abstract class BaseClient {
    public abstract Object getService();
}
