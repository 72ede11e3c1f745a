// Stand-in for androidx.biometric's delayed show-prompt task.
package biometric;

public final class ShowPromptRunnable implements Runnable {
    /**
     * Strong reference, unlike androidx's weak one.
     */
    public final BiometricFragment fragment;

    public ShowPromptRunnable(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPromptForAuthentication();
    }
}
