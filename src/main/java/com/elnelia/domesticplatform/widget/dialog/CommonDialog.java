/*
 * Builds a reusable centered dialog with a title, content text, and either a cancel/confirm pair
 * or one single button. create must run first; the chained setters then change the bound views or
 * the Dialog, and show displays it once. Each button reports to the listener and dismisses, but
 * only when a listener is set.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 基础弹窗
 */
public class CommonDialog {
    public ViewHolder viewHolder;
    public Dialog dialog;

    /**
     * Read at click time; while null, no button does anything, not even dismiss.
     */
    public CommonDialogListener listener;

    public static class ViewHolder {
        @BindView(R.id.titleText)
        public TextView titleText;
        @BindView(R.id.contentText)
        public TextView contentText;
        @BindView(R.id.cancelText)
        public TextView cancelText;
        @BindView(R.id.confirmText)
        public TextView confirmText;
        @BindView(R.id.singleBtn)
        public TextView singleBtn;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public CommonDialog() {
    }

    /**
     * Must run before any setter or show, since they all dereference viewHolder or dialog.
     * Cancelability keeps the Dialog default until setDismissible is called.
     */
    public CommonDialog create(Context context) {
        View view = LayoutInflater.from(context).inflate(2131492936, null, false);

        // Bound before the click listeners below are attached, since they reach the buttons
        // through it.
        viewHolder = new ViewHolder(view);

        dialog = new Dialog(context, 2131886316);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 0.8 of the screen width, truncated by the int cast. For example, 1080 gives 864.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Calls onCancel before dismiss, so the listener runs while the dialog is still showing.
        viewHolder.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancel();
                    dialog.dismiss();

                }
            }
        });

        viewHolder.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirm();
                    dialog.dismiss();
                }
            }
        });

        // The single button reports onConfirm, so the listener cannot tell it apart from the
        // confirm button.
        viewHolder.singleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onConfirm();
                    dialog.dismiss();
                }

            }
        });

        return this;
    }

    /**
     * Like the other text setters, it needs create to have run and can be called before or after
     * show.
     */
    public CommonDialog setTitle(String title) {
        viewHolder.titleText.setText(title);
        return this;
    }

    public CommonDialog setContent(String content) {
        viewHolder.contentText.setText(content);
        return this;
    }

    /**
     * Shows only when not already showing, so repeated calls do nothing extra.
     */
    public CommonDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * Passing false blocks both the back key and outside
     * touches.
     */
    public CommonDialog setDismissible(boolean isClose) {
        dialog.setCanceledOnTouchOutside(isClose);
        dialog.setCancelable(isClose);
        return this;
    }

    public CommonDialog setCancelText(String text) {
        viewHolder.cancelText.setText(text);
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        viewHolder.confirmText.setText(text);
        return this;
    }

    public CommonDialog setSingleText(String text) {
        viewHolder.singleBtn.setText(text);
        return this;
    }

    /**
     * Switches between the two-button row and the single button by visibility; until this is
     * called, the visibility set in the layout applies.
     */
    public CommonDialog setSingleMode(boolean isSingle) {
        if (isSingle) {
            viewHolder.cancelText.setVisibility(View.GONE);
            viewHolder.confirmText.setVisibility(View.GONE);
            viewHolder.singleBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.confirmText.setVisibility(View.VISIBLE);
            viewHolder.cancelText.setVisibility(View.VISIBLE);
            viewHolder.singleBtn.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * May be set after create, because the click handlers read the field when tapped.
     */
    public CommonDialog setListener(CommonDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onCancel comes from the cancel button; onConfirm comes from either the confirm button or the
     * single button.
     */
    public interface CommonDialogListener {
        void onCancel();
        void onConfirm();
    }
}
