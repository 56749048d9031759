/*
 * Supplies wheel rows directly from a list of strings, each shown as it is.
 */
package app.core.ui.widget.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * Wheel rows for a list of plain strings.
 */
public class StringWheelAdapter extends AbstractWheelTextAdapter {

    private final List<String> items;

    public StringWheelAdapter(Context context, List<String> items, int itemResource, int itemTextResource,
                              int currentIndex, int maxTextSize, int minTextSize) {
        super(context, itemResource, itemTextResource, currentIndex, maxTextSize, minTextSize);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The index must lie within the list. getCount limits the rows the wheel requests.
        return items.get(index);
    }
}
