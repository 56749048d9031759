/*
 * Confirm handler for the cancel-reservation dialog: confirming cancels the task of the row at the
 * stored position through the presenter's cancelTask; dismissing does nothing.
 */
package app.order.list;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

/**
 * 确定取消预约
 */

public class CancelReservationListener implements CommonDialog.CommonDialogListener {
    public final  OrderItemPresenter presenter;
    public final int position;

    public CancelReservationListener(OrderItemPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The task id is read from the list when the user confirms, so the stored position must
        // still index the same row at that moment.
        presenter.cancelTask(presenter.viewModel.getOrders().get(position).getTaskId(),position);
    }
}
