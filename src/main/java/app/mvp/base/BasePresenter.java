package app.mvp.base;

public abstract class BasePresenter<V extends Paginator, Container> {
    public Container container;
    public V viewModel;
    /** The same container and view model under the names some presenters read them by. */
    public Container target, activity;
    public V model;

    public BasePresenter(Container container, V viewModel) {
        this.container = target = activity = container;
        this.viewModel = model = viewModel;
    }

    /** Start and teardown under the names some screens call them by. */
    public void init() {
        refresh();
    }

    public void start() {
        refresh();
    }

    public void destroy() {
        loadMore();
    }

    public void pause() {
        onHide();
    }

    public void onRefresh() {
    }


    /**
     * 刷新
     */
    public void refresh(){
        viewModel.onLoadMore();
        loadData();
    }

    /**
     * 加载更多
     */
    public void loadMore(){
        prepareLoadMore();
        viewModel.onRefresh();
    }

    /**
     * 获取数据
     */
    public abstract void loadData();

    public abstract void prepareLoadMore();


    public void onHide() {

    }

    public void onShow() {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }


}
