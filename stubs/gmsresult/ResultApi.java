// Stand-in for the Play services Api whose result the adapter turns into a task: its client key.
package gmsresult;

import common.EventQueue;

public final class ResultApi {
    public static final EventQueue CLIENT_KEY = new EventQueue(0);
}
