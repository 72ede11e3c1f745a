// Stand-in for a Play services API client (a BaseGmsClient subclass).
package gmsservice;

import gmsclient.BaseClient;

public class ServiceClient extends BaseClient {
}
