/*
 * Supplies wheel rows from a list of WheelItem, each showing its getShowText(). The base class
 * handles inflating and sizing the rows.
 */
package app.core.ui.widget.wheel.adapter;

import android.content.Context;

import app.core.ui.widget.wheel.model.WheelItem;

import java.util.List;

/**
 * Wheel rows for a list of WheelItem, each showing its getShowText().
 */
public class ArrayWheelAdapter<T extends WheelItem> extends AbstractWheelTextAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items, int itemResource, int itemTextResource,
                             int currentIndex, int maxTextSize, int minTextSize) {
        super(context, itemResource, itemTextResource, currentIndex, maxTextSize, minTextSize);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the wheel shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Needs a non-null list and an index inside it. getCount limits the rows the wheel asks
        // for.
        return items.get(index).getShowText();
    }
}
