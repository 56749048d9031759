package login.legacy;

import app.mvp.base.Paginator;

/**
 * No paging on this screen, so both callbacks are empty.
 */
@Deprecated
public class LegacyLoginViewModel extends Paginator {


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
