/*
 * What the app does, from MainActivity as Robolectric starts it, called through its channels as
 * the Dart side would, then the rules of the biometric prompt and of readiness that they rest on.
 */
package com.solnorio.simplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully;
import static org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives MainActivity, as Robolectric starts it, through the stub channels by way of Example.call,
 * which idles the main looper, so each answer is in the returned list before the next assertion.
 * Each test gets a fresh activity, and the shadow BiometricManager sets readiness. The shadow
 * prompt plays success, error and the open prompt. Example.idle must follow each played outcome,
 * or its answer is not yet delivered. The readiness test changes SDK_INT so the version checks
 * take other paths.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    /**
     * Readiness answers true until setCanAuthenticate(false) is called on this shadow.
     */
    private final ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));

    private List<Object> call(String channel, String method, Map<String, Object> arguments) {
        return Example.call(activity, channel, method, arguments);
    }

    private List<Object> authenticate(Map<String, Object> arguments) {
        return call("biometric", "authenticate", arguments);
    }

    private List<Object> canAuthenticate() {
        return call("biometric", "canAuthenticate", null);
    }

    /**
     * Compares the three texts as one list, so a mismatch shows all of them at once.
     */
    private static void assertPrompt(String title, String subtitle, String cancelText) {
        BiometricPrompt prompt = getCurrentPrompt();
        assertEquals(List.of(title, subtitle, cancelText), List.of(prompt.getTitle().toString(),
                prompt.getSubtitle().toString(), prompt.getNegativeButtonText().toString()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void displayAnswersRealSizeAndDensity() {
        // w360dp-h640dp at xxhdpi is density 3.0, so the real size is 360*3 = 1080 by 640*3 = 1920
        // pixels.
        assertEquals(List.of(Map.of("width", 1080, "height", 1920, "density", 3.0)), call("display", "physicalDisplay", null));
        // A method the display channel does not know answers notImplemented.
        assertEquals(List.of("notImplemented"), call("display", "canAuthenticate", null));
    }

    @Test
    public void canAuthenticateAnswersReadiness() {
        assertEquals(List.of(true), canAuthenticate());
        biometrics.setCanAuthenticate(false);
        assertEquals(List.of(false), canAuthenticate());
    }

    @Test
    public void authenticateShowsPromptAndAnswersTrueOnSuccess() {
        List<Object> answers = authenticate(Map.of("title", "Sign in", "subtitle", "Use your finger", "cancelText", "Not now"));
        assertPrompt("Sign in", "Use your finger", "Not now");
        // Nothing is answered while the prompt is open; the answer arrives only after the outcome
        // is played and the looper idles.
        assertEquals(List.of(), answers);
        authenticateCurrentSessionSuccessfully();
        Example.idle();
        assertEquals(List.of(true), answers);
    }

    @Test
    public void stopCancelsOpenPromptAndNextAuthenticateStartsAgain() {
        List<Object> answers = authenticate(null);
        BiometricPrompt first = getCurrentPrompt();
        // Stopping the activity answers the open call false; the next authenticate must show a new
        // prompt, not reuse the old one.
        controller.pause().stop();
        Example.idle();
        assertEquals(List.of(false), answers);
        authenticate(null);
        assertNotSame(first, getCurrentPrompt());
    }

    @Test
    public void promptAnswersFalseOnErrorAndShowsNoSecondPrompt() {
        // With no title, subtitle or cancelText, the prompt shows "Confirm sign-in", an empty
        // subtitle and "Cancel".
        List<Object> answers = authenticate(Map.of());
        assertPrompt("Confirm sign-in", "", "Cancel");
        BiometricPrompt first = getCurrentPrompt();
        // A second call while a prompt is open answers false at once and leaves the first prompt
        // in place.
        assertEquals(List.of(false), authenticate(Map.of("title", "Again")));
        assertSame(first, getCurrentPrompt());
        // A lockout error answers the first call false.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        Example.idle();
        assertEquals(List.of(false), answers);
    }

    @Test
    public void promptThatCannotBeShownAnswersAtOnce() {
        // An empty title answers false without starting a prompt, so no cancellation signal is
        // kept.
        assertEquals(List.of(false), authenticate(Map.of("title", "")));
        assertNull(activity.cancellationSignal);
        // A title that is not a string makes the handler throw, and the stub turns the
        // RuntimeException into code "error", hence the "error error: " prefix.
        assertTrue(authenticate(Map.of("title", 7)).get(0).toString().startsWith("error error: "));
        biometrics.setCanAuthenticate(false);
        // When biometrics are not ready, the call answers false and no prompt is shown.
        assertEquals(List.of(false), authenticate(null));
        assertNull(getCurrentPrompt());
    }

    @Test
    public void cancelButtonAnswersFalseAndLaterSuccessChangesNothing() {
        List<Object> answers = authenticate(null);
        // The shadow cannot press the cancel button, so its listener is read from the prompt's
        // private field. The success played after the press must not add a second answer.
        Object button = ReflectionHelpers.getField(getCurrentPrompt(), "mNegativeButtonInfo");
        DialogInterface.OnClickListener listener = ReflectionHelpers.getField(button, "listener");
        listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        authenticateCurrentSessionSuccessfully();
        Example.idle();
        assertEquals(List.of(false), answers);
    }

    @Test
    public void readinessFollowsApiLevel() {
        ShadowFingerprintManager fingerprints = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        // At API 29, readiness still comes from BiometricManager.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        assertEquals(List.of(true), canAuthenticate());
        biometrics.setCanAuthenticate(false);
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        // At API 28, with BiometricManager saying not ready, readiness follows the fingerprint
        // hardware and its enrolled prints.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertEquals(List.of(true), canAuthenticate());
        fingerprints.setHasEnrolledFingerprints(false);
        assertEquals(List.of(false), canAuthenticate());
        fingerprints.setHasEnrolledFingerprints(true);
        // At API 27, the answer is false even with hardware and enrolled fingerprints.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        assertEquals(List.of(false), canAuthenticate());
    }
}
