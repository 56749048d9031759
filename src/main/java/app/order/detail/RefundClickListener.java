/*
 * Asks for confirmation before a refund request on an order that is waiting for service (status
 * "3"). A click opens a dialog on the presenter's container, and confirmation goes through
 * RefundConfirmListener.
 */
package app.order.detail;

import android.view.View;

import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class RefundClickListener implements View.OnClickListener {
    public final OrderDetailPresenter presenter;
    public final OrderBean order;

    public RefundClickListener(OrderDetailPresenter presenter, OrderBean order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.create(presenter.container);
        commonDialog.setContent("确定申请退款吗");
        commonDialog.setConfirmText("确定");
        // The confirm listener reaches the presenter and the order through this object's fields.
        commonDialog.setListener(new RefundConfirmListener(this));
        commonDialog.show();
    }
}
