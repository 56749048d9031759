/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel and reports the chosen index. Call init
 * first: it inflates the layout, binds the holder and creates the dialog. Next, setItems or
 * setStringItems installs the wheel adapter and the button handlers, and show displays the dialog.
 * Confirm passes the wheel's current index to the listener and closes the dialog. Cancel only
 * closes the dialog. The listener is read at click time, so setListener works before or after the
 * items are set.
 */
package com.elnelia.domesticplatform.widget.wp;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;

import com.blankj.utilcode.util.ScreenUtils;
import app.core.ui.widget.wheel.adapter.ArrayWheelAdapter;
import app.core.ui.widget.wheel.adapter.StringWheelAdapter;
import app.core.ui.widget.wheel.model.WheelItem;

import java.util.List;

public class WheelPickerView {


    public Context context;
    @SuppressWarnings("all")
    public ViewHolder holder;

    public Dialog dialog;

    public interface ItemSelectListener {
        void onSelected(int index);
    }

    public ItemSelectListener listener;

    /**
     * setItems and setStringItems dereference holder and context, so this must run before them.
     */
    public WheelPickerView init(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_wheel_picker, null, false);
        holder = new ViewHolder(contentView);
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // If the dialog has no window, it keeps its default gravity, animation and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MenuAnimationFade);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 40% of the screen height
            params.height = (int) (0.4 * ScreenUtils.getScreenHeight());
            window.setAttributes(params);
        }
        return this;
    }

    /**
     * Shows five rows without wrapping, so scrolling stops at the first and last item. Each call
     * replaces the previous adapter and click handlers, so calling it again swaps the data.
     */
    public WheelPickerView setItems(List<? extends WheelItem> data) {
        holder.wheelView.setVisibleItems(5);
        holder.wheelView.setCyclic(false);
        holder.wheelView.setViewAdapter(new ArrayWheelAdapter<>(context, data, R.layout.item_wheel_layout, R.id.name, 1, 0x13, 0x12));
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        holder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported index is the position in the list passed in. The dialog closes even
                // when no listener is set.
                if (listener != null) listener.onSelected(holder.wheelView.getCurrentItem());
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Works like setItems but takes plain strings. Whichever of the two methods is called last
     * sets the adapter.
     */
    public WheelPickerView setStringItems(List<String> data) {
        holder.wheelView.setVisibleItems(5);
        holder.wheelView.setCyclic(false);
        holder.wheelView.setViewAdapter(new StringWheelAdapter(context, data, R.layout.item_wheel_layout,
                R.id.name, 1, 0x13, 0x12));
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        holder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSelected(holder.wheelView.getCurrentItem());
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * The guard skips a second show, and calling this before init does nothing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }


    /**
     * Passing null clears the listener, and confirm then just closes the dialog.
     */
    public WheelPickerView setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Holds the three views that the binding class fills in from the inflated layout.
     */
    public static class ViewHolder {
        @BindView(R.id.cancel)
        public TextView cancelBtn;
        @BindView(R.id.confirm)
        public TextView confirmBtn;
        @BindView(R.id.wv_type_0)
        public WheelView wheelView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
