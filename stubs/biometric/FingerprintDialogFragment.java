// Stand-in for androidx.biometric's FingerprintDialogFragment: its help text and the task that clears it.
package biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import fragment.Fragment;

public class FingerprintDialogFragment extends Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView helpMessageView;
    /**
     * Unlike androidx.biometric, which puts the touch-the-sensor text back and resets the
     * fingerprint icon, this stub only clears the help text.
     */
    public final Runnable resetDialogRunnable = () -> {
        if (helpMessageView != null) helpMessageView.setText("");
    };
}
