/*
 * Confirm handler for the dialog shown on status "5" rows: confirming passes that row's task id
 * and position to cancelTask; dismissing does nothing.
 */
package app.order.list;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

/**
 * 确定取消预约
 */

public class CancelTaskListener implements CommonDialog.CommonDialogListener {
    public final  OrderItemPresenter presenter;
    public final int position;

    public CancelTaskListener(OrderItemPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The lookup happens at confirm time, and the same position tells cancelTask's success
        // path which row to remove.
        presenter.cancelTask(presenter.viewModel.getOrders().get(position).getTaskId(),position);
    }
}
