// Stand-in for androidx.biometric's BiometricFragment. The biometric hardware can't be had: showing the prompt marks it shown.
package biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.scheduler.config.ProviderHolder;
import fragment.Fragment;
import fragment.FragmentActivity;

public class BiometricFragment extends Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PromptViewModel viewModel;

    @Override
    public void onAttach(FragmentActivity activity) {
        viewModel = (PromptViewModel) new ProviderHolder(activity).get(PromptViewModel.class);
    }

    /** Below API 29 the fragment shows the device-credential button itself. */
    public boolean isManagingDeviceCredentialButton() {
        return Build.VERSION.SDK_INT <= 28 && (viewModel.promptInfo.A & 32768) != 0;
    }

    public void launchConfirmCredentialActivity() {
        KeyguardManager keyguard = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        // Unlike androidx.biometric, which passes the prompt's title and description, this stub
        // passes neither, so the system screen shows its default text.
        Intent intent = keyguard.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) getActivity().startActivityForResult(intent, 1);
    }

    public void showPromptForAuthentication() {
        // Unlike androidx.biometric, which shows the system prompt or the fingerprint dialog here,
        // this stub only marks the prompt as showing, so no authentication result ever arrives.
        viewModel.promptShowing = true;
    }
}
