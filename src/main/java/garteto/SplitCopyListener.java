/*
 * Responds to a split copy's verification, completion and failure. On the first verification it
 * flags the intent with an extra and broadcasts it; if the flag is already present, it logs an
 * error and sends nothing. Completion reports status 5 and failure reports status 6 with the error
 * code, both through the copier's notifyStatus.
 */
package garteto;

import android.content.Context;
import android.content.Intent;

final class SplitCopyListener implements SplitCopyCallback {
    final Intent intent;
    final Context context;
    final StatusCallback callback;
    final SplitCopier installer;

    SplitCopyListener(SplitCopier installer, StatusCallback callback, Intent verifyIntent, Context context) {
        this.callback = callback;
        this.intent = verifyIntent;
        this.context = context;
        this.installer = installer;
    }

    @Override
    public final void onVerified() {
        // The extra is written into the same Intent object, so a later onVerified call on this
        // listener sees the flag and takes the error branch.
        if (!this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            this.intent.putExtra("triggered_from_app_after_verification", true);
            this.context.sendBroadcast(this.intent);
        } else {
            this.installer.logger.error("Splits copied and verified more than once.");
        }
    }

    @Override
    public final void onFinished() {
        SplitCopier.notifyStatus(this.installer, this.callback, 5, 0);
    }

    @Override
    public final void onFailure(int errorCode) {
        SplitCopier.notifyStatus(this.installer, this.callback, 6, errorCode);
    }
}
