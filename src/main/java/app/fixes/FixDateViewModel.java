/*
 * A Paginator whose load-more and refresh hooks both do nothing.
 */
package app.fixes;

import app.mvp.base.Paginator;

@Deprecated
public class FixDateViewModel  extends Paginator {

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
