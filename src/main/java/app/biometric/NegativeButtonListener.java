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

    public NegativeButtonListener(AtomicBoolean atomicBoolean, MainActivity mainActivity, MethodChannel.Result reply) {
        this.done = atomicBoolean;
        this.activity = mainActivity;
        this.result = reply;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.finishOnce(this.done, this.activity, this.result, false);
    }
}
