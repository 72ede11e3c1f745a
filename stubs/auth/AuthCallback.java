// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback.
package auth;

public interface AuthCallback {
}
