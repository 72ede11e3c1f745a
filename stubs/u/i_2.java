// Stand-in for androidx.core NotificationCompat.BigPictureStyle: recognised when a posted notification is restored, never built here.
package u;

public class i_2 extends c0_2 {
}
