package app.widget.dialog;

import android.app.Activity;

import com.elnelia.domesticplatform.widget.wp.WheelPickerView;

import java.util.List;

/**
 * Picks one of a list of strings in the bottom wheel dialog (WheelPickerView) and hands the chosen
 * string to the listener on confirm.
 */
public class OptionPickerDialog {

    public interface OnOptionSelectedListener {
        void onSelected(String selectedOption);
    }

    private Activity activity;
    private List<String> options;
    private OnOptionSelectedListener listener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new WheelPickerView().init(activity).setStringItems(options).setListener(index -> {
            if (listener != null) listener.onSelected(options.get(index));
        }).show();
    }
}
