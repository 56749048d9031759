/*
 * Base presenter that holds a container object and a Paginator view model. init and destroy fix
 * the order of calls between the view model and the subclass hooks; the remaining lifecycle
 * methods are empty.
 */
package app.mvp.base;

public abstract class BasePresenter<V extends Paginator, Container> {
    public Container container;
    public V viewModel;
    /** The same container and view model under the names some presenters read them by. */
    public Container target, activity;
    public V model;

    public BasePresenter(Container container, V viewModel) {
        // These fields point to the same objects only at construction; they stay separate fields,
        // so reassigning one later leaves the others unchanged.
        this.container = target = activity = container;
        this.viewModel = model = viewModel;
    }

    public void onRefresh() {
    }


    /**
     * 初始化：建立视图模型的列表，再获取数据
     */
    public void init(){
        viewModel.onLoadMore();
        loadData();
    }

    /**
     * 销毁：先释放，再清空视图模型的列表
     */
    public void destroy(){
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
