/*
 * Answers method calls for two channels, chosen by kind: one reports the real pixel size and
 * density of the default display, and the other checks biometric readiness and runs a system
 * biometric prompt. An authenticate call stores a new CancellationSignal on the activity, which
 * also marks a prompt as running. It then gives one AtomicBoolean and the same reply to both the
 * cancel-button listener and the authentication callback, so whichever fires first answers through
 * MainActivity.finishOnce. Any path that cannot show a prompt replies false straight away.
 */
package app.biometric;

import compat.CompatApi30;
import compat.PromptBuilderFactory;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.DisplayMetrics;

import com.solnorio.simplex.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Method names other than the ones matched in each branch get notImplemented, so each channel only
 * ever answers its own calls.
 */
public final class PluginMethodHandler implements MethodChannel.MethodCallHandler {
    // 0 answers the display channel, any other value the biometric channel
    public final int kind;
    public final MainActivity activity;

    public PluginMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result reply) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                if (!Intrinsics.areEqual(call.method, "physicalDisplay")) {
                    reply.notImplemented();
                    return;
                }
                DisplayMetrics metrics = new DisplayMetrics();
                // Real metrics cover the whole display, including areas used by system bars, so
                // the values can be larger than the app window.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                // The reply is a map of pixel counts and a scale factor, e.g. width 1080, height
                // 2400, density 2.75; density goes out as a Double.
                Pair[] entries = {new Pair("width", Integer.valueOf(metrics.widthPixels)), new Pair("height", Integer.valueOf(metrics.heightPixels)), new Pair("density", Double.valueOf(metrics.density))};
                reply.success(MapsKt.mapOf(entries));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.method;
                if (Intrinsics.areEqual(method, "canAuthenticate")) {
                    reply.success(Boolean.valueOf(activity.canAuthenticate()));
                    return;
                }
                if (Intrinsics.areEqual(method, "authenticate")) {
                    Object titleArg = call.argument("title");
                    // A missing argument falls back to a default text; a present value that is not
                    // a String makes the cast throw.
                    String title = titleArg != null ? (String) titleArg : "Confirm sign-in";
                    Object subtitleArg = call.argument("subtitle");
                    String subtitle = subtitleArg != null ? (String) subtitleArg : "";
                    Object cancelTextArg = call.argument("cancelText");
                    String cancelText = cancelTextArg != null ? (String) cancelTextArg : "Cancel";
                    // A non-null signal means a prompt is still open, so a second authenticate
                    // call gets false instead of a second prompt.
                    if (activity.cancellationSignal == null) {
                        if (activity.canAuthenticate()) {
                            // BiometricPrompt needs API 28, so on older devices the call replies
                            // false without showing anything.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // Shared by the cancel listener and the callback so that only the
                                // first outcome answers the reply.
                                AtomicBoolean done = new AtomicBoolean(false);
                                CancellationSignal signal = new CancellationSignal();
                                // Stored before the prompt is built so onStop can cancel it; only
                                // finishOnce clears it again.
                                activity.cancellationSignal = signal;
                                try {
                                    PromptBuilderFactory.prepare();
                                    BiometricPrompt.Builder builder = PromptBuilderFactory.createBuilder(activity).setTitle(title).setSubtitle(subtitle).setNegativeButton(cancelText, activity.getMainExecutor(), new NegativeButtonListener(done, activity, reply));
                                    Intrinsics.checkNotNullExpressionValue(builder, "setNegativeButton(...)");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        CompatApi30.configure(builder);
                                    }
                                    BiometricPrompt prompt = builder.build();
                                    // Returns without replying, because the reply comes later from
                                    // the callback or the cancel listener on the main executor.
                                    prompt.authenticate(signal, activity.getMainExecutor(), new AuthCallback(done, activity, reply));
                                    return;
                                } catch (Exception e) {
                                    MainActivity.finishOnce(done, activity, reply, false);
                                    return;
                                }
                            }
                            reply.success(Boolean.FALSE);
                            return;
                        }
                        reply.success(Boolean.FALSE);
                        return;
                    }
                    reply.success(Boolean.FALSE);
                    return;
                }
                reply.notImplemented();
                return;
            }
        }
    }
}
