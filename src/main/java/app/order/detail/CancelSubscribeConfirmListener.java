/*
 * Handles the appointment-cancel dialog's buttons. Dismissal is ignored, and confirmation passes
 * the order's task id to the presenter's cancelTask, which finishes the activity on success.
 */
package app.order.detail;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CancelSubscribeConfirmListener implements CommonDialog.CommonDialogListener {
    public final CancelSubscribeClickListener clickListener;

    public CancelSubscribeConfirmListener(CancelSubscribeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        clickListener.presenter.cancelTask(clickListener.order.getTaskId());
    }
}
