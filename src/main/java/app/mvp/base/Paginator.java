/*
 * Paging state that starts at page 1 with 20 items per page, plus two abstract hooks.
 */
package app.mvp.base;

public abstract class Paginator {

    public int page = 1;
    public int pageSize = 20;
    public long lastRequestTime;

    public abstract void onLoadMore();

    public abstract void onRefresh();
}
