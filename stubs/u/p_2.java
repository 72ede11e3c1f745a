// Stand-in for androidx.core NotificationCompat.DecoratedCustomViewStyle: recognised when a posted notification is restored, never built here.
package u;

public class p_2 extends c0_2 {
}
