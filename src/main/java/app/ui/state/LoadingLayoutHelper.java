/*
 * Switches one slot of a layout between its data view and separate empty or loading views, passing
 * each swap to a ViewSwapper built around the data view. The Builder collects the views and
 * applies only those that were given, since each setter dereferences its argument.
 */
package app.ui.state;

import android.view.View;
import android.widget.TextView;

import com.elnelia.domesticplatform.R;

public class LoadingLayoutHelper {

    public ViewSwapper switcher;
    public View errorView;
    public View loadingView;
    public View emptyView;
    public TextView emptyText;


    public LoadingLayoutHelper(View dataView) {
        this(new ViewSwapper(dataView));
    }

    public LoadingLayoutHelper(ViewSwapper switcher) {
        this.switcher = switcher;
    }


    /**
     * emptyText stays null when the empty view has no child with that id, which is why
     * setEmptyText checks it; making the view clickable lets it consume touches so they don't
     * reach views behind it.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyText = emptyView.findViewById(R.id.emptyText);
        this.emptyView.setClickable(true);
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        this.errorView.setClickable(true);
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        this.loadingView.setClickable(true);
    }


    /**
     * 显示空页面
     */
    public void showEmpty() {
        // If no empty view was set, replace receives null and leaves the current view in place.
        switcher.replace(emptyView);
    }

    public void setEmptyText(String text) {
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    /**
     * 显示加载页
     */
    public void showLoading() {
        switcher.replace(loadingView);
    }

    /**
     * 显示数据
     */
    public void showData() {
        switcher.restore();
    }


    public static class Builder {
        public View errorView;
        public View loadingView;
        public View emptyView;
        public View dataView;


        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setDataView(View dataView) {
            this.dataView = dataView;
            return this;
        }

        public LoadingLayoutHelper build() {
            // dataView must be set before build, because ViewSwapper reads its layout params and
            // its parent straight away.
            LoadingLayoutHelper loadingLayoutHelper = new LoadingLayoutHelper(dataView);
            if (emptyView != null) {
                loadingLayoutHelper.setEmptyView(emptyView);
            }

            if (errorView != null) {
                loadingLayoutHelper.setErrorView(errorView);
            }

            if (loadingView != null) {
                loadingLayoutHelper.setLoadingView(loadingView);
            }

            return loadingLayoutHelper;
        }


    }
}
