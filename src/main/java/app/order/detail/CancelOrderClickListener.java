/*
 * Asks for confirmation before cancelling an unpaid order. A click opens a dialog on the
 * presenter's container, and the confirm callback goes to a CancelOrderConfirmListener built from
 * this object.
 */
package app.order.detail;

import android.view.View;

import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CancelOrderClickListener implements View.OnClickListener {
    public final OrderDetailPresenter presenter;
    public final OrderBean order;

    public CancelOrderClickListener(OrderDetailPresenter presenter, OrderBean order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.create(presenter.container);
        commonDialog.setContent("确定取消订单吗");
        commonDialog.setConfirmText("确定");
        // The confirm listener reads presenter and order back through this reference, so both
        // fields must stay set.
        commonDialog.setListener(new CancelOrderConfirmListener(this));
        commonDialog.show();
    }
}
