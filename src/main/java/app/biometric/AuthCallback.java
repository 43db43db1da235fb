/*
 * Turns the end of a biometric prompt into a true or false reply through MainActivity.finishOnce.
 * It shares its done flag and reply with the NegativeButtonListener of the same prompt, so
 * whichever finishes first answers.
 */
package app.biometric;

import android.hardware.biometrics.BiometricPrompt;

import com.solnorio.simplex.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AtomicBoolean done;
    public final MainActivity activity;
    public final MethodChannel.Result result;

    public AuthCallback(AtomicBoolean done, MainActivity activity, MethodChannel.Result result) {
        this.done = done;
        this.activity = activity;
        this.result = result;
    }

    @Override // android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        MainActivity.finishOnce(this.done, this.activity, this.result, false);
    }

    @Override // android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MainActivity.finishOnce(this.done, this.activity, this.result, true);
    }
}
