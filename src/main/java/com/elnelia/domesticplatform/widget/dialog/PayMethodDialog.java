/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one of two payment
 * rows and confirms. create inflates and binds the views, sizes the window and calls
 * bindListeners. The row handlers update selectedPayType and the check images, and confirm passes
 * that value to the listener and dismisses.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;

public class PayMethodDialog {
    public ViewHolder viewHolder;
    public PayMethodListener listener;
    public Dialog dialog;
    /**
     * Starts at 1 before any row is tapped, so confirming straight away reports 1.
     */
    public int selectedPayType = 1; // 1=WeChat, 2=Alipay

    public static class ViewHolder {
        @BindView(R.id.image1)
        public ImageView image1;
        @BindView(R.id.weChatCheckBox)
        public ImageView weChatCheckBox;
        @BindView(R.id.weChatPay)
        public ConstraintLayout weChatPay;
        @BindView(R.id.aliCheckBox)
        public ImageView aliCheckBox;
        @BindView(R.id.aliPay)
        public ConstraintLayout aliPay;
        @BindView(R.id.confirmBtn)
        public TextView confirmBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PayMethodDialog() {
    }

    public PayMethodDialog create(Context context) {
        View view = LayoutInflater.from(context).inflate(2131493046, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, 2131886317);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored to the bottom with MATCH_PARENT width and a window animation; the height
            // wraps the content.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131886769);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        bindListeners();
        return this;
    }

    public final void bindListeners() {
        // Each row tap swaps the two check images so only the chosen row shows ic_pay_checked. The
        // selection persists across show calls on the same instance.
        viewHolder.aliPay.setOnClickListener(v -> {
            viewHolder.aliCheckBox.setImageResource(2131230923);
            viewHolder.weChatCheckBox.setImageResource(2131230921);
            // Setting 2 here and 1 in the other row keeps the value in step with the check image
            // shown.
            selectedPayType = 2;
        });

        viewHolder.weChatPay.setOnClickListener(v -> {
            selectedPayType = 1;
            viewHolder.aliCheckBox.setImageResource(2131230921);
            viewHolder.weChatCheckBox.setImageResource(2131230923);
        });

        // Unlike the buttons in the other dialogs, confirm dismisses even when no listener is set.
        viewHolder.confirmBtn.setOnClickListener(v -> {
            if (listener != null) listener.onSelected(selectedPayType);
            dialog.dismiss();
        });
    }

    /**
     * Skips show when the dialog is already showing.
     */
    public PayMethodDialog show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    /**
     * The listener is read when confirm is tapped, so it may be set after create.
     */
    public PayMethodDialog setListener(PayMethodListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PayMethodListener {
        void onSelected(int payType); // 1=WeChat, 2=Alipay
    }
}
