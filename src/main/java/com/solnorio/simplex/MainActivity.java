/*
 * Holds the biometric state that the channel handler uses: the CancellationSignal of the running
 * prompt, a once-only completion helper, a readiness check that varies with the API level, and
 * cancellation of an open prompt when the activity stops.
 */
package com.solnorio.simplex;

import app.biometric.PluginMethodHandler;

import compat.CompatApi30;

import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainActivity extends FlutterActivity {
    public CancellationSignal cancellationSignal;

    // Registers the two channels, as a Flutter app does when its engine is configured
    @Override
    public final void configureChannels() {
        setMethodCallHandler("com.solnorio.simplex/display", new PluginMethodHandler(this, 0));
        setMethodCallHandler("com.solnorio.simplex/biometric", new PluginMethodHandler(this, 1));
    }

    // Answers a prompt only once; later callbacks for the same prompt are ignored
    public static final void finishOnce(AtomicBoolean done, MainActivity activity, MethodChannel.Result result, boolean succeeded) {
        // compareAndSet lets only the first caller through. For example, if a cancel tap answers
        // false and an error callback arrives afterwards, the second call finds done already true
        // and does nothing. Clearing the signal lets the next authenticate call start a new
        // prompt.
        if (done.compareAndSet(false, true)) {
            activity.cancellationSignal = null;
            result.success(Boolean.valueOf(succeeded));
        }
    }

    /**
     * Returns true only when the check for the running API level passes: on 30 and above,
     * CompatApi30 must return 0; on 29, BiometricManager.canAuthenticate must return 0; on 28,
     * fingerprint hardware must be present and have an enrolled fingerprint. Below 28 it is always
     * false.
     */
    public final boolean canAuthenticate() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricManager biometricManager = getSystemService(BiometricManager.class);
                if (biometricManager == null || CompatApi30.canAuthenticate(biometricManager) != BiometricManager.BIOMETRIC_SUCCESS) {
                    return false;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BiometricManager biometricManager = getSystemService(BiometricManager.class);
                if (biometricManager == null || biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
                    return false;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
                if (fingerprintManager != null) {
                    if (!fingerprintManager.isHardwareDetected()) {
                        return false;
                    }
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public final void onStop() {
        // Cancelling ends an open prompt when the activity stops; the field itself is left for
        // finishOnce to clear.
        CancellationSignal signal = this.cancellationSignal;
        if (signal != null) {
            signal.cancel();
        }
        super.onStop();
    }
}
