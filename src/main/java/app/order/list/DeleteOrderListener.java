package app.order.list;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

/**
 * 确定删除
 */

public class DeleteOrderListener implements CommonDialog.CommonDialogListener {
    public final  OrderItemPresenter presenter;
    public final int position;

    public DeleteOrderListener(OrderItemPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Must be set before cancelOrder, because its success callback removes the row at
        // selectedPosition.
        presenter.selectedPosition = position;
        presenter.cancelOrder(presenter.viewModel.getOrders().get(position).getOrderNo());
    }
}
