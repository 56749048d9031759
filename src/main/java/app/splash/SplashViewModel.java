/*
 * Page model for the splash presenter; refresh and load-more do nothing.
 */
package app.splash;

import app.mvp.base.Paginator;

public class SplashViewModel extends Paginator {

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
