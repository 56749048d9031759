/*
 * Drives the multi-period membership detail screen. loadData reads a tab index and a serialized
 * list of periods from the launching intent and stores the periods in the view model. It then
 * wires the back button, radio group and three lists, requests the first page of comments for the
 * chosen period, and finally checks the matching radio button. Checking a button fires the group
 * listener, which rebuilds the product items and price texts from the period at that index and
 * updates selectedPosition. The two open methods later read selectedPosition to pass the current
 * period to other screens.
 */
package app.vip.multiservice;

import android.graphics.Paint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.bean.LocalImageBean;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.multi.MultiServiceDetailActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.AuthAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.CommentAdapter;
import com.elnelia.domesticplatform.core.index.VipProductAdapter;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;

import app.image.ImageLoader;
import app.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiServiceDetailPresenter extends BasePresenter<MultiServiceViewModel,MultiServiceDetailActivity> {

    /**
     * Created in setupProductList over the view model's items list, so the radio listener can
     * refresh it after replacing the items.
     */
    public VipProductAdapter productAdapter;

    /**
     * Index into the view model's periods for the option shown now; set from the intent in
     * loadData and reset to 0, 1 or 2 by the radio listener.
     */
    public int selectedPosition;

    /**
     * Created in setupCommentList; the comment callback notifies it after changing the comments
     * list.
     */
    public CommentAdapter commentAdapter;

    public MultiServiceDetailPresenter(MultiServiceDetailActivity activity,MultiServiceViewModel viewModel) {
        super(activity,viewModel);
    }

    @Override
    public void loadData() {
        /**
         * 获取tab 位置
         */
        selectedPosition = container.getIntent().getIntExtra("position",-1);

        // -1 is the default returned when the intent carries no "position" extra, so nothing is
        // set up at all in that case.
        if (selectedPosition == -1){
            LogUtils.e("数据传递索引异常");
            return;
        }

        /**
         * 获取周期服务数据 （包含会员 月\季\年 周期的一个列表）
         */
        SerializationService serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // parseObject turns the JSON string extra into a typed list, using the type captured by
        // the Gson TypeToken.
        serializationService.init(container);
        List<ServicePeriodBean2> periods = serializationService.parseObject(container.getIntent().
                        getStringExtra("objList"),new TypeToken<List<ServicePeriodBean2>>() {}.getType());

        // A missing or empty list stops loading here, before any views are wired, because every
        // later step indexes into the periods.
        if (periods == null || periods.size() <= 0){
            LogUtils.e("数据传递异常");
            return;
        }

        // The periods are appended rather than assigned, so the view model's list must already
        // exist when loadData runs.
        viewModel.getPeriods().addAll(periods);

        setupBackButton();

        setupRadioButtons();

        // Must run before checkRadioButton: the radio listener calls
        // productAdapter.notifyDataSetChanged, which needs the adapter created here.
        setupProductList();

        setupAuthList();

        setupCommentList();

        // Comments are keyed by the VIP id of the period at the intent's position, turned into a
        // string by concatenation.
        loadComments(viewModel.getPeriods().get(selectedPosition).getVipId()+"");

        // Runs last because setChecked on a button inside the group triggers the listener set in
        // setupRadioButtons, which fills the product items and the header texts; a position other
        // than 0, 1 or 2 checks nothing.
        checkRadioButton(selectedPosition);
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void setupBackButton() {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();

        // Pushes the back icon down by the status bar height so it sits below the bar.
        layoutParams.setMargins(0,BarUtils.getStatusBarHeight(),0,0);

        container.backImg.setLayoutParams(layoutParams);

        container.titleText.setText("周期服务");
    }

    public final void setupRadioButtons() {

        /**
         * RadioBtn
         */
        container.radioBtn3.setButtonDrawable(android.R.color.transparent);
        container.radioBtn2.setButtonDrawable(android.R.color.transparent);
        container.radioBtn1.setButtonDrawable(android.R.color.transparent);

        // Each branch uses a fixed period index (first, second and third button to 0, 1 and 2), so
        // the periods list must hold an entry at the index of any button that gets checked.
        container.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            if (checkedId == R.id.radio_btn_1){

                selectedPosition = 0;

                viewModel.getItems().clear();

                /**
                 * 先在首位添加一个空的标题项
                 */
                viewModel.getItems().add(0,new ServicePeriodBean2.ItmesBean());

                // The items list is shared with productAdapter, so it is changed in place and the
                // adapter is notified instead of being given a new list.
                viewModel.getItems().addAll(viewModel.getPeriods().get(0).getItmes());

                productAdapter.notifyDataSetChanged();

                // For example, a sale price of 99 gives the text 月卡¥99 followed by the bracketed
                // note.
                container.newPriceText.setText(String.format("%s（随用随约，不满意立退）","月卡¥" + viewModel.getPeriods().get(0).getSalePrice()));
                container.headNameText.setText(viewModel.getPeriods().get(0).getVipName());
                ImageLoader.loadCircleUrl(container,viewModel.getPeriods().get(0).getIcon(),container.headNameImage);

                container.oldPriceText.getPaint().setAntiAlias(true);
                // The strike-through marks the guide price as the old price shown beside the sale
                // price.
                container.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                container.oldPriceText.setText(String.format("原价：¥%s",viewModel.getPeriods().get(0).getGuidePeice()));

                // The month count is fixed per button: 1 here, 3 for the second and 12 for the
                // third; the project count is 4 in every branch.
                container.countText.setText(String.format("2次/月连续%s个月　%s个大项目/次", 1,4));

            }else if (checkedId == R.id.radio_btn_2){

                selectedPosition = 1;

                viewModel.getItems().clear();

                viewModel.getItems().add(0,new ServicePeriodBean2.ItmesBean());

                viewModel.getItems().addAll(viewModel.getPeriods().get(1).getItmes());

                productAdapter.notifyDataSetChanged();

                container.headNameText.setText(viewModel.getPeriods().get(1).getVipName());
                ImageLoader.loadCircleUrl(container,viewModel.getPeriods().get(1).getIcon(),container.headNameImage);

                container.newPriceText.setText(String.format("%s（随用随约，不满意立退）","季度卡¥" + viewModel.getPeriods().get(1).getSalePrice()));
                container.oldPriceText.getPaint().setAntiAlias(true);
                container.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                container.oldPriceText.setText(String.format("原价：¥%s",viewModel.getPeriods().get(1).getGuidePeice()));

                container.countText.setText(String.format("2次/月连续%s个月　%s个大项目/次", 3,4));

            }else if (checkedId == R.id.radio_btn_3){

                selectedPosition = 2;

                viewModel.getItems().clear();

                viewModel.getItems().add(0,new ServicePeriodBean2.ItmesBean());

                viewModel.getItems().addAll(viewModel.getPeriods().get(2).getItmes());

                productAdapter.notifyDataSetChanged();

                container.headNameText.setText(viewModel.getPeriods().get(2).getVipName());
                ImageLoader.loadCircleUrl(container,viewModel.getPeriods().get(2).getIcon(),container.headNameImage);

                container.newPriceText.setText(String.format("%s（随用随约，不满意立退）","年卡¥" + viewModel.getPeriods().get(2).getSalePrice()));
                container.oldPriceText.getPaint().setAntiAlias(true);
                container.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                container.oldPriceText.setText(String.format("原价：¥%s",viewModel.getPeriods().get(2).getGuidePeice()));

                container.countText.setText(String.format("2次/月连续%s个月　%s个大项目/次", 12,4));

            }
        });
    }

    public final void setupProductList(){
        container.productRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.productRecycler.setNestedScrollingEnabled(false);
        container.productRecycler.setHasFixedSize(true);
        // The adapter is built over the view model's items list, which is why later changes go
        // through that list.
        productAdapter = new VipProductAdapter(viewModel.getItems());
        container.productRecycler.setAdapter(productAdapter);
    }

    public final void setupAuthList(){
        // Three columns, so the three fixed certification cards below fill one row.
        container.authRecycler.setLayoutManager(new BaseGridLayoutManager(container,3));
        container.authRecycler.setNestedScrollingEnabled(false);
        container.authRecycler.setHasFixedSize(true);

        List<LocalImageBean> dataList = new ArrayList<>();
        dataList.add(new LocalImageBean(R.mipmap.service_card_1,"身份认证"));
        dataList.add(new LocalImageBean(R.mipmap.service_card_2,"健康认证"));
        dataList.add(new LocalImageBean(R.mipmap.service_card_3,"技能认证"));
        AuthAdapter adapter = new AuthAdapter(dataList);
        container.authRecycler.setAdapter(adapter);
    }

    public final void setupCommentList(){
        container.productReplyRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.productReplyRecycler.setNestedScrollingEnabled(false);
        container.productReplyRecycler.setHasFixedSize(true);
        commentAdapter = new CommentAdapter(viewModel.getComments());
        container.productReplyRecycler.setAdapter(commentAdapter);
    }

    public final void loadComments(String id) {

        Map<String, String> params = new HashMap<>();
        // The page number comes from the view model's page field, sent as a string; the page size
        // is fixed at three comments.
        params.put("pageIndex", viewModel.page+"");
        params.put("pageSize", "3");

        CommentListRequest request =
                new CommentListRequest(new HttpOnNextListener<List<CommentsBean>>() {
                    @Override
                    public void onSuccess(List<CommentsBean> data) {
                        // A null result changes nothing, leaving earlier comments and header
                        // visibility as they were.
                        if (data != null) {
                            // The count, header, check-all button and arrow show only when this
                            // page has comments, so an empty page hides them.
                            if (data.size() > 0) {
                                container.productReplyNumText.setVisibility(View.VISIBLE);
                                container.productReplyText.setVisibility(View.VISIBLE);
                                container.checkAllBtn.setVisibility(View.VISIBLE);
                                container.productArrowImage.setVisibility(View.VISIBLE);
                            } else {
                                container.productReplyNumText.setVisibility(View.GONE);
                                container.productReplyText.setVisibility(View.GONE);
                                container.checkAllBtn.setVisibility(View.GONE);
                                container.productArrowImage.setVisibility(View.GONE);
                            }

                            // Page 1 or lower replaces the list, while a later page appends to it.
                            // For example, page 1 returning 3 comments clears any old ones and
                            // shows exactly those 3.
                            if (viewModel.page <= 1) {
                                viewModel.getComments().clear();
                            }

                            viewModel.getComments().addAll(data);
                            commentAdapter.notifyDataSetChanged();
                        }

                    }

                    // Failures are ignored, so the comment section keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Throwable ex) {

                    }
                }, container, params, id);
        // doHttpDeal runs the request, and the results come back through the listener above.
        HttpManager.getInstance().doHttpDeal(request);
    }

    public final void checkRadioButton(int position){
        switch (position){
            case 0 :
                container.radioBtn1.setChecked(true);
                break;
            case 1 :
                container.radioBtn2.setChecked(true);
                break;
            case 2 :
                container.radioBtn3.setChecked(true);
                break;
        }
    }

    public void openCreateOrder(){
        // Passes type 2 and the whole period at selectedPosition, so the order screen gets the
        // option currently checked, which may differ from the one named by the intent.
        ARouter.getInstance().build("/run/order/create/act")
                .withInt("type",2)
                .withObject("obj",viewModel.getPeriods().get(selectedPosition))
                .navigation();
    }

    public void openReplyList(){
        // Opens the full reply list with type 0 and the selected period's VIP id as a string.
        ARouter.getInstance().build("/run/reply/list/act")
                .withInt("type",0)
                .withString("id",viewModel.getPeriods().get(selectedPosition).getVipId()+"")
                .navigation();
    }
}
