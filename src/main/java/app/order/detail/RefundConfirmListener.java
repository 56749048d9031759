/*
 * Handles the refund dialog's buttons. Dismissal is ignored, and confirmation calls the
 * presenter's cancelOrder with the stored order's number, which finishes the screen on success.
 */
package app.order.detail;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class RefundConfirmListener implements CommonDialog.CommonDialogListener {
    public final RefundClickListener clickListener;

    public RefundConfirmListener(RefundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        clickListener.presenter.cancelOrder(clickListener.order.getOrderNo());
    }
}
