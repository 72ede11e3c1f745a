// Stand-in for Crashlytics' receiver of analytics events logged by Crashlytics itself (origin "clx"); Crashlytics hands it in.
package crashlytics;

public abstract class AbstractCrashlyticsInteropListener implements events.AnalyticsEventReceiver {
}
