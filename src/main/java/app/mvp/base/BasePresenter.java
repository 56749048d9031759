package app.mvp.base;

public abstract class BasePresenter<V extends Paginator, Container> {
    public Container container;
    public V viewModel;

    public BasePresenter(Container container, V viewModel) {
        this.container = container;
        this.viewModel = viewModel;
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
