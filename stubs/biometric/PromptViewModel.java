// Stand-in for androidx.biometric's BiometricViewModel: the prompt's state shared by the prompt and its fragment.
package biometric;

import java.util.concurrent.Executor;

import auth.AuthCallback;
import io.flutter.plugin.platform.i_2;

public class PromptViewModel {
    public Executor clientExecutor;
    public AuthCallback clientCallback;
    public i_2 promptInfo;
    public Object cryptoObject;
    public CharSequence negativeButtonText;
    public boolean awaitingResult;
    public boolean delayingPrompt;
    public boolean promptShowing;
}
