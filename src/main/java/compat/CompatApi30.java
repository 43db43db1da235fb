/*
 * The API-30 half of the biometric readiness check and of the prompt: both ask for strong
 * biometrics alone, since the prompt has a cancel button, which a device-credential authenticator
 * forbids.
 */
package compat;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

public final class CompatApi30 {
    private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG;

    // 0 (BIOMETRIC_SUCCESS) when strong biometrics are ready
    public static final int canAuthenticate(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate(AUTHENTICATORS);
    }

    public static final void configure(BiometricPrompt.Builder builder) {
        builder.setAllowedAuthenticators(AUTHENTICATORS);
    }
}
