/*
 * Asks for confirmation before cancelling a pending appointment. The presenter attaches it to the
 * cancel button while an order is still waiting to be accepted (status "5"), and the dialog's
 * confirm callback reaches the presenter through this listener.
 */
package app.order.detail;

import android.view.View;

import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CancelSubscribeClickListener implements View.OnClickListener {
    public final OrderDetailPresenter presenter;
    public final OrderBean order;

    public CancelSubscribeClickListener(OrderDetailPresenter presenter, OrderBean order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.create(presenter.container);
        commonDialog.setConfirmText("确定");
        commonDialog.setContent("您确定要取消预约吗");
        // The confirm listener takes both the presenter and the order from this object when the
        // user confirms.
        commonDialog.setListener(new CancelSubscribeConfirmListener(this));
        commonDialog.show();
    }
}
