// Stand-in for androidx.biometric's BiometricPrompt.PromptInfo (A: allowed authenticators).
package io.flutter.plugin.platform;

public class i_2 {
    public int A;
}
