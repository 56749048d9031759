// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: shows the custom layout
// in a Dialog (centred when isDialog, else at the bottom) and holds the date (the one given with
// setDate, or now, kept within the range); returnData() hands that date to the OnTimeSelectListener.
// It has no wheels of its own.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private final PickerOptions options;
    private final FrameLayout contentContainer;
    private final Calendar date = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        contentContainer = new FrameLayout(options.context);
        if (options.layoutRes != 0) {
            LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer);
        }
        if (options.customListener != null) {
            options.customListener.customLayout(contentContainer);
        }
        setDate(options.date);
    }

    /** Selects the date, kept within the range; null selects now. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar != null ? calendar.getTimeInMillis() : System.currentTimeMillis());
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hands the held date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
