package app.publish.image;

import android.text.TextUtils;

import com.elnelia.domesticplatform.bean.FileBean;
import com.elnelia.domesticplatform.bean.ImageBean;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import java.util.List;

/**
 * Links the upload to the submit step. The returned URLs, then those of the saved images still on
 * the form, replace the view model's paths, and then the form is submitted.
 */
public class UploadImagesListener extends HttpOnNextListener<List<FileBean>> {
    public final StoreJoinPresenter presenter;

    public UploadImagesListener(StoreJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<FileBean> data) {
        if(data != null){
            // The paths are cleared first so that a retried upload does not append duplicate URLs.
            presenter.viewModel.getPaths().clear();
            for (int i = 0; i < data.size(); i++) {
                presenter.viewModel.getPaths().add(data.get(i).getUrl());
            }
            for (ImageBean image : presenter.viewModel.getPreviewImages()) {
                if (!TextUtils.isEmpty(image.getImgUrl())) {
                    presenter.viewModel.getPaths().add(image.getImgUrl());
                }
            }

            // The form is not submitted when the upload returns null data or fails.
            presenter.submitStore();
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
