// Stand-in for the Play services Api of ServiceClient: its client key.
package gmsservice;

import common.EventQueue;

public final class ServiceApi {
    public static final EventQueue CLIENT_KEY = new EventQueue(0);
}
