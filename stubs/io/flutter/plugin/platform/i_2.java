// Stand-in for an R8-merged class: androidx.biometric's BiometricPrompt.PromptInfo (A: allowed authenticators), and a Flutter platform-view piece with a guard (C) and a step run before the guarded task (D).
package io.flutter.plugin.platform;

public class i_2 {
    public int A;
    public Object C;
    public Object D;
}
