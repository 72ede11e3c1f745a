// Stand-in for Play services' TfLiteGpu: isGpuDelegateAvailable answers whether the GPU delegate's module is on the device.
package q8;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public static Task a(Context context) {
        try {
            w7.e_2.c(context, w7.e_2.c, "com.google.android.gms." + d8.f_2.a.z);
            return Tasks.forResult(Boolean.TRUE);
        } catch (IllegalStateException e) {
            return Tasks.forResult(Boolean.FALSE);
        }
    }
}
