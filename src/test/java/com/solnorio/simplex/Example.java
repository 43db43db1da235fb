/*
 * The start: Robolectric, the Android host here, creates MainActivity, and this class plays the
 * Dart side, calling each channel and printing each call with its reply. A finger on the sensor is
 * played by Robolectric's ShadowBiometricPrompt. Run it with: mvn -q test -Dtest=Example
 */
package com.solnorio.simplex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's device has strong biometrics ready
        List<Object> display = call(activity, "display", "physicalDisplay", null);
        List<Object> ready = call(activity, "biometric", "canAuthenticate", null);
        List<Object> signIn = call(activity, "biometric", "authenticate",
                Map.of("title", "Sign in to Security", "subtitle", "Use your fingerprint", "cancelText", "Not now"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        System.out.println("display physicalDisplay -> " + display);
        System.out.println("biometric canAuthenticate -> " + ready);
        System.out.println("biometric authenticate -> " + signIn);
    }

    // A call from the Dart side on com.solnorio.simplex/<channel>: the list gathers its answers as
    // they arrive on the main looper
    static List<Object> call(MainActivity activity, String channel, String method, Map<String, Object> arguments) {
        List<Object> answers = new ArrayList<>();
        activity.invokeMethod("com.solnorio.simplex/" + channel, method, arguments, new MethodChannel.Result() {
            public void success(Object value) {
                answers.add(value);
            }

            public void error(String code, String message, Object details) {
                answers.add("error " + code + ": " + message);
            }

            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        idle();
        return answers;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
