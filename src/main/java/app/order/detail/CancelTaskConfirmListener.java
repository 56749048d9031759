/*
 * Handles the accepted-task cancel dialog's buttons. Cancelling does nothing, while confirming
 * calls the presenter's cancelTask with the stored order's task id.
 */
package app.order.detail;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CancelTaskConfirmListener implements CommonDialog.CommonDialogListener {
    public final CancelTaskClickListener clickListener;

    public CancelTaskConfirmListener(CancelTaskClickListener clickListener) {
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
