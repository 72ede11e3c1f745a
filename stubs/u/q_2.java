// Stand-in for androidx.core NotificationCompat.InboxStyle: recognised when a posted notification is restored, never built here.
package u;

public class q_2 extends c0_2 {
}
