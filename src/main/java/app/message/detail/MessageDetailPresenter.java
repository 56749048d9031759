/*
 * Fills the message detail screen from the intent that opened it. loadData first pushes the back
 * button below the status bar, then reads the "obj" string extra as JSON through ARouter's
 * SerializationService and copies the title and content into the container's text views. Nothing
 * is paged here, so prepareLoadMore stays empty.
 */
package app.message.detail;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.bean.MessageBean;
import com.elnelia.domesticplatform.core.message.detail.MessageDetailActivity;

import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;

public class MessageDetailPresenter extends BasePresenter<MessageDetailViewModel, MessageDetailActivity> {

    public MessageDetailPresenter(MessageDetailActivity container, MessageDetailViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        adjustBackImageMargin();
        loadMessageData();
    }

    @Override
    public void prepareLoadMore() {
    }

    public final void adjustBackImageMargin() {
        // The cast requires backImg to sit inside a ConstraintLayout. The top margin is set to the
        // status bar height so the button is not drawn under the bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.backImg.setLayoutParams(layoutParams);
    }

    public final void loadMessageData() {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        service.init(container);
        MessageBean message = service.parseObject(container.getIntent().getStringExtra("obj"), MessageBean.class);
        // The texts are set only when parsing gives a non-null bean; otherwise the views keep
        // whatever they already held.
        if (message != null) {
            container.titleText.setText(message.getTitle());
            container.contentText.setText(message.getContent());
        }
    }
}
