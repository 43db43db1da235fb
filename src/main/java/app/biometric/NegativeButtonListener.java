/*
 * Handles a tap on the prompt's cancel button by answering false through MainActivity.finishOnce.
 * It shares its done flag with the matching AuthCallback, so only the first outcome of one prompt
 * reaches the reply.
 */
package app.biometric;

import android.content.DialogInterface;

import com.solnorio.simplex.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final AtomicBoolean done;
    public final MainActivity activity;
    public final MethodChannel.Result result;

    public NegativeButtonListener(AtomicBoolean done, MainActivity activity, MethodChannel.Result result) {
        this.done = done;
        this.activity = activity;
        this.result = result;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.finishOnce(this.done, this.activity, this.result, false);
    }
}
