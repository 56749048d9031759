package app.core.ui.widget.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of a WheelView: each row is the item layout with the item's text in its text view. The row
 * at currentIndex (the wheel's current item) is shown at maxTextSize sp, the others at
 * minTextSize sp.
 */
public abstract class AbstractWheelTextAdapter extends BaseAdapter {

    protected final Context context;
    private final int itemResource;
    private final int itemTextResource;
    private int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /**
     * The text shown for the item at index.
     */
    protected abstract CharSequence getItemText(int index);

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView textView = view.findViewById(itemTextResource);
        textView.setText(getItemText(position));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == currentIndex ? maxTextSize : minTextSize);
        textView.setSelected(position == currentIndex);
        return view;
    }
}
