/*
 * Dialog listener that finishes the presenter's activity whichever button is pressed, so closing
 * the dialog also closes the form screen.
 */
package app.publish.image;

import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

public class CloseActivityCallback implements CommonDialog.CommonDialogListener {
    public final StoreJoinPresenter presenter;

    public CloseActivityCallback(StoreJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel() {
        presenter.container.finish();
    }

    @Override
    public void onConfirm() {
        presenter.container.finish();
    }
}
