// Stand-in for Firebase's DelegatingScheduledFuture completer.
package f9;

public final class h_2 extends s.h_2 {
}
