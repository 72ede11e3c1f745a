/*
 * Runs DynamiteInitializer and DynamiteLoader against a package manager that has the TFLite module
 * package installed at a chosen version, or doesn't have it at all. When asked to, requestModules
 * first sends the requested features to the API client. On this host that request fails and is
 * logged, and the module is then loaded from the device. DynamiteLoader.load compares the
 * installed version with a minimum. Running Runnable::run as the executor and idling the main
 * looper make the whole chain finish before the assertions.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TfLiteStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startUpRequestsTheModulesThenLoadsTheTfLiteModule() throws Exception {
        installModule(context, 3);
        DynamiteInitializer initializer = new DynamiteInitializer(context, Runnable::run, 0);
        Task started = initializer.requestModules(request(true, true));
        // Idles the main looper so callbacks posted there run before the request list and the logs
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        calls.FeatureCheck check = (calls.FeatureCheck) initializer.apiClient.requests.get(0).checks.get(0);
        // With both request flags true, one feature check names tflite and tflite_gpu, in that
        // order.
        assertEquals("[tflite, tflite_gpu]", Arrays.toString(Arrays.stream(check.features).map(f -> f.z).toArray()));
        // Play services can't be had here: the module request fails and is logged, and start-up goes on with the module on the device.
        assertTrue(ShadowLog.getLogsForTag("TfLiteGMS").get(0).msg.startsWith("Module installation for features [Feature{name=tflite"));
        b3.b0_2 loaded = (b3.b0_2) Tasks.await(started);
        // The loaded module reports the installed version 3 and a context for the module's
        // package.
        assertEquals("3 com.google.android.gms.tflite", loaded.version + " " + ((w7.e_2) loaded.module).moduleContext.getPackageName());
    }

    @Test
    public void noModuleRequestUnlessAskedAndNoStartWithoutTheModule() {
        DynamiteInitializer initializer = new DynamiteInitializer(context, Runnable::run, 0);
        Task started = initializer.requestModules(request(false, true));
        // With the first flag false, no request reaches the API client at all.
        assertEquals(0, initializer.apiClient.requests.size());
        ExecutionException failure = assertThrows(ExecutionException.class, () -> Tasks.await(started));
        // No package is installed, so loading fails, with the local and remote versions both at 0.
        assertEquals("No acceptable module com.google.android.gms.tflite found. Local version is 0 and remote version is 0.", failure.getCause().getMessage());
    }

    @Test
    public void aModuleBelowItsMinimumVersionIsRefused() {
        installModule(context, 5);
        // A module at version 5 is refused when 7 is required but accepted when exactly 5 is, so
        // the minimum is inclusive.
        assertEquals("Dynamite module version 5 does not meet minimum requirement of 7",
                assertThrows(IllegalStateException.class, () -> DynamiteLoader.load(context, 7)).getMessage());
        assertEquals(5, DynamiteLoader.load(context, 5).version);
    }

    /** The TFLite module Play services installs on a device, at the given version. */
    public static void installModule(Context context, long version) {
        PackageInfo module = new PackageInfo();
        module.packageName = "com.google.android.gms.tflite";
        module.applicationInfo = new ApplicationInfo();
        module.applicationInfo.packageName = module.packageName;
        // The long version code carries the version that the loader reports and compares, as the 3
        // and 5 above show.
        module.setLongVersionCode(version);
        shadowOf(context.getPackageManager()).installPackage(module);
    }

    private static n8.a_2 request(boolean modules, boolean gpu) {
        // An anonymous request whose two methods return the two flags passed in.
        return new n8.a_2() {
            @Override
            public boolean a() {
                return modules;
            }

            @Override
            public boolean b() {
                return gpu;
            }
        };
    }
}
