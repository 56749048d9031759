/*
 * Asks for confirmation before cancelling a task that someone has already accepted. The presenter
 * attaches it to the cancel button for status "6", and this object carries the presenter and order
 * to the confirm callback.
 */
package app.order.detail;

import android.view.View;

import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CancelTaskClickListener implements View.OnClickListener {
    public final OrderDetailPresenter presenter;
    public final OrderBean order;

    public CancelTaskClickListener(OrderDetailPresenter presenter, OrderBean order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.create(presenter.container);
        commonDialog.setContent("您确定要取消预约吗");
        commonDialog.setConfirmText("确定");
        // The dialog text matches the appointment dialog, but confirmation is routed through
        // CancelTaskConfirmListener.
        commonDialog.setListener(new CancelTaskConfirmListener(this));
        commonDialog.show();
    }
}
