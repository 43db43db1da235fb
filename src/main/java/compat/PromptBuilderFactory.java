/*
 * Creates the system BiometricPrompt.Builder for the activity that shows the prompt.
 */
package compat;

import android.hardware.biometrics.BiometricPrompt;

import com.solnorio.simplex.MainActivity;

public final class PromptBuilderFactory {
    public static final void prepare() {
        // The platform builder needs nothing prepared before it is created.
    }

    public static final BiometricPrompt.Builder createBuilder(MainActivity activity) {
        return new BiometricPrompt.Builder(activity);
    }
}
