// Stand-in for androidx.core NotificationCompat.CallStyle: recognised when a posted notification is restored, never built here.
package u;

public class n_2 extends c0_2 {
}
