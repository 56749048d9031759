/*
 * Connects OrderDetailActivity to the views of its layout. ButterKnife.bind(activity) finds this
 * class by name and calls the constructor with the activity and its root view. Each id is looked
 * up in turn, and the views the activity declares are stored in its public fields. Only back_img
 * gets a click listener, which calls the activity's no-argument onViewClicked. The instance holds
 * no state after construction.
 */
package com.elnelia.domesticplatform.core.orderCommon.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lihang.ShadowLayout;
import com.elnelia.domesticplatform.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * A lookup throws when its id is missing from the layout, and a typed lookup also throws when
     * the view has another type. So any change to layout_order_detail, including to views that are
     * only held in locals, needs a matching change here, or binding fails in onCreate.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {

        View view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        // The debounced listener ignores repeat taps until its re-enable step runs on the main
        // thread, so a burst of taps calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        TextView backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        TextView rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        ImageView rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'orderNumberText'", TextView.class);
        // orderCreateTimeText, orderStatusText and, further down, sValueText are looked up by
        // numeric id. Each number must match the activity's @BindView value for that field.
        target.orderCreateTimeText = Utils.findRequiredViewAsType(source, 2131296708, "field 'orderCreateTimeText'", TextView.class);
        target.orderStatusText = Utils.findRequiredViewAsType(source, 2131296710, "field 'orderStatusText'", TextView.class);
        // This call only checks that the view exists. If it does not, the 'lineText1' description
        // appears in the exception.
        Utils.findRequiredView(source, 2131296608, "field 'lineText1'");
        TextView userText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'userText'", TextView.class);
        target.userValueText = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValueText'", TextView.class);
        TextView addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
        target.addressValueText = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'addressValueText'", TextView.class);
        TextView fixesText = Utils.findRequiredViewAsType(source, R.id.fixes_text, "field 'fixesText'", TextView.class);
        target.fixesValueText = Utils.findRequiredViewAsType(source, R.id.fixes_value, "field 'fixesValueText'", TextView.class);
        TextView remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
        target.remarkValueText = Utils.findRequiredViewAsType(source, R.id.remark_value, "field 'remarkValueText'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
        target.serviceNText = Utils.findRequiredViewAsType(source, R.id.service_n_text, "field 'serviceNText'", TextView.class);
        target.descNText = Utils.findRequiredViewAsType(source, R.id.desc_n_text, "field 'descNText'", TextView.class);
        // serviceLayout and moneyLayout are looked up as ConstraintLayout, so those views must
        // keep that type in the layout.
        ConstraintLayout serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'serviceLayout'", ConstraintLayout.class);
        TextView bottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'bottomText'", TextView.class);
        target.bottomPayValue = Utils.findRequiredViewAsType(source, R.id.bottom_pay_value, "field 'bottomPayValue'", TextView.class);
        TextView bottom2Text = Utils.findRequiredViewAsType(source, R.id.bottom2_text, "field 'bottom2Text'", TextView.class);
        target.bottomPay2Value = Utils.findRequiredViewAsType(source, R.id.bottom_pay2_value, "field 'bottomPay2Value'", TextView.class);
        ConstraintLayout moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", ConstraintLayout.class);
        TextView sText = Utils.findRequiredViewAsType(source, R.id.s_text, "field 'sText'", TextView.class);
        target.sValueText = Utils.findRequiredViewAsType(source, 2131296810, "field 'sValueText'", TextView.class);
        target.sText2 = Utils.findRequiredViewAsType(source, R.id.s_text2, "field 'sText2'", TextView.class);
        target.sTextValue2 = Utils.findRequiredViewAsType(source, R.id.s_text_value2, "field 'sTextValue2'", TextView.class);
        NestedScrollView rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
        // countDownView must be a CountdownView from cn.iwgang.countdownview, or the typed lookup
        // throws.
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountdownView.class);
        target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countDownLayout'", LinearLayout.class);
        // nvOrderBtn and catchOrderBtn are stored without listeners; this class attaches none to
        // them.
        target.nvOrderBtn = Utils.findRequiredViewAsType(source, R.id.nv_order_btn, "field 'nvOrderBtn'", TextView.class);
        target.catchOrderBtn = Utils.findRequiredViewAsType(source, R.id.catach_order_btn, "field 'catchOrderBtn'", TextView.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", ConstraintLayout.class);
        target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status_text, "field 'payStatus'", TextView.class);
        // callBackLayout is bound as a com.lihang ShadowLayout, the same type as the activity's
        // field.
        target.callBackLayout = Utils.findRequiredViewAsType(source, R.id.call_back_layout, "field 'callBackLayout'", ShadowLayout.class);
        target.countTimeText = Utils.findRequiredViewAsType(source, R.id.count_time_text, "field 'countTimeText'", TextView.class);
    }

    /**
     * Because this object is the Unbinder, unbinding leaves the fields set and the back listener
     * attached.
     */
    @Override
    public void unbind() {
        // The bound views are not cleared.
    }

}
