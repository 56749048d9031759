/*
 * Handles the order-cancel dialog's buttons. Dismissing does nothing, while confirming sends the
 * stored order's number to the presenter's cancelOrder, which closes the screen on success.
 */
package app.order.detail;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CancelOrderConfirmListener implements CommonDialog.CommonDialogListener {
    public final CancelOrderClickListener clickListener;

    public CancelOrderConfirmListener(CancelOrderClickListener clickListener) {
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
