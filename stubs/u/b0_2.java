// Stand-in for androidx.core NotificationCompat.ProgressStyle: recognised when a posted notification is restored, never built here.
package u;

public class b0_2 extends c0_2 {
}
