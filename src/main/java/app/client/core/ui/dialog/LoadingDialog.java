/*
 * Builds a dialog holding a centred progress spinner above a "加载中..." label, then shows or hides
 * it on request. init must run first because it creates the dialog. Until then, show and dismiss
 * do nothing because the dialog field is still null.
 */
package app.client.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求加载框
 */
public class LoadingDialog {
    public Dialog dialog;

    public LoadingDialog() {
    }

    /**
     * 创建加载框，须在 show 之前调用
     */
    public LoadingDialog init(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels using the screen density, so a density of 3.0 gives 72 px on
        // each side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);

        layout.addView(new ProgressBar(activity));
        TextView textView = new TextView(activity);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);

        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        // getWindow can return null. A transparent window background leaves only the layout's own
        // background visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public void show() {
        // The isShowing checks make repeated show or dismiss calls harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
