/*
 * Runs the order evaluation screen. loadData sets up the back button and title, resets the three
 * scores to 0, reads taskId from the intent and attaches listeners. Each rating bar writes its own
 * score field, and the text watcher updates the character counter. The confirm button submits
 * through OrderReplyApi only when the text is non-empty. The server message is toasted, and the
 * activity finishes on success.
 */
package app.reply.order;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.core.reply.create.OrderReplyActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.mvp.base.BasePresenter;
import app.widget.SimpleTextWatcher;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

import per.wsj.library.AndRatingBar;

public class OrderReplyPresenter extends BasePresenter<OrderReplyViewModel, OrderReplyActivity> {

    public float attitudeScore;
    public float qualityScore;
    public float satisfactionScore;
    public String taskId;


    public OrderReplyPresenter(OrderReplyActivity container, OrderReplyViewModel viewModel) {
        super(container, viewModel);
    }


    @Override
    public void loadData() {

        initViews();
        // The scores start at 0 so a bar the user never touches is still sent, as "0.0".
        attitudeScore = 0;
        qualityScore = 0;
        satisfactionScore = 0;
        // getStringExtra returns null if the extra is absent; the value is passed unchanged to
        // OrderReplyApi.
        taskId = container.getIntent().getStringExtra("taskId");
        bindListeners();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void initViews() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // Only the top margin is set, to the status bar height, so the button clears the status
        // bar.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(layoutParams);

        container.titleText.setText("评价服务");
    }

    public final void bindListeners() {
        container.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The counter shows the current length against 120, for example "37/120". This
                // listener does not enforce the limit itself.
                container.numberText.setText(s.length() + "/120");
            }
        });
        container.ratingBar1.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                attitudeScore = rating;
            }
        });
        container.ratingBar2.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                qualityScore = rating;
            }
        });
        container.ratingBar3.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                satisfactionScore = rating;
            }
        });
        container.confirmBtn.setOnClickListener((v) -> {
            submitIfValid();
        });
    }

    public final void submitIfValid() {
        // Only an empty field is rejected; text of only spaces passes TextUtils.isEmpty and is
        // submitted.
        if (TextUtils.isEmpty(container.contentEdit.getText().toString())) {
            ToastUtils.showShort("请输入您的评价");
        } else {
            submitReply();
        }
    }

    public final void submitReply() {
        Map<String, String> param = new HashMap<>();
        // Float concatenation gives strings like "4.5" or "0.0", which are the score formats the
        // request carries.
        param.put("attitude", attitudeScore + "");
        param.put("describe", container.contentEdit.getText().toString());
        param.put("quality", qualityScore + "");
        param.put("satisfaction", satisfactionScore + "");

        OrderReplyApi api = new OrderReplyApi(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean o) {
                onReplySubmitted();
            }


            public void onReplySubmitted() {
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, param, taskId);
        // Shows the message returned with the response as a short toast.
        api.setOnResponseCallbackListener((timestamp, data) ->
                ToastUtils.showShort(data));
        HttpManager.getInstance().doHttpDeal(api);
    }
}
