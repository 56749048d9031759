/*
 * Shows a blocking agreement dialog, centered and 0.8 of the screen width wide. create inflates
 * the layout, binds the ViewHolder and wires the buttons; setListener and show come after, and
 * show fails on a null dialog if create has not run. Confirm records a preference flag, then calls
 * onAgree and dismisses; the single button does the same without the flag; cancel only calls
 * onExit; the two link texts open web pages for bundled assets.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class AgreementDialog {
    /**
     * Set by create; null before it.
     */
    public ViewHolder viewHolder;
    public AgreementListener listener;
    public Dialog dialog;

    public static class ViewHolder {
        @BindView(R.id.titleText)
        public TextView titleText;
        @BindView(R.id.cancelText)
        public TextView cancelText;
        @BindView(R.id.confirmText)
        public TextView confirmText;
        @BindView(R.id.singleBtn)
        public TextView singleBtn;
        @BindView(R.id.agreeText1)
        public TextView agreeText1;
        @BindView(R.id.agreeText2)
        public TextView agreeText2;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AgreementDialog() {

    }

    public AgreementDialog create(Context context) {
        // Inflated without a parent, so the window parameters set below decide the dialog's size.
        View view = LayoutInflater.from(context).inflate(2131492927, null, false);

        viewHolder = new ViewHolder(view);

        dialog = new Dialog(context, 2131886316);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // When the dialog has no window, gravity and width keep their theme defaults.
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 0.8 of the screen width, truncated by the int cast. For example, 1080 gives 864.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // With both disabled, neither the back key nor an outside tap closes the dialog; only the
        // confirm and single buttons dismiss it, and only when a listener is set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        viewHolder.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button leaves the dialog open; the listener decides (it exits the app).
                if (null != listener) {
                    listener.onExit();
                }
            }
        });

        viewHolder.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a listener is set.
                if (null != listener) {
                    // isFirstRun is written as true in the default preferences before onAgree
                    // runs, so the flag is already stored when the listener reads it.
                    SPUtils.getInstance().put("isFirstRun", true);
                    listener.onAgree();
                    dialog.dismiss();
                }
            }
        });

        // Same as confirm, but leaves isFirstRun unwritten.
        viewHolder.singleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onAgree();
                    dialog.dismiss();
                }
            }
        });

        viewHolder.agreeText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to /run/web/act, passing the bundled agreement page under the key url;
                // agreeText2 does the same with the privacy page.
                ARouter.getInstance().build("/run/web/act")
                        .withString("url", "file:///android_asset/agreement.html").navigation();
            }
        });

        viewHolder.agreeText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/web/act")
                        .withString("url", "file:///android_asset/privacy.html").navigation();
            }
        });
        return this;
    }

    public AgreementDialog show() {
        // Guarded so repeated calls do not show the dialog again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public AgreementDialog setListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onAgree after confirm (or the single button), onExit after cancel.
     */
    public interface AgreementListener {
        void onAgree();

        void onExit();
    }
}
