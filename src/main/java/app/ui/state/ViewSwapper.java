/*
 * Swaps a replacement view into the data view's exact child slot in its parent, reusing the data
 * view's layout params, and puts the data view back on restore.
 */
package app.ui.state;

import android.view.View;
import android.view.ViewGroup;

public class ViewSwapper implements ViewSwitcher {

    public View dataView;
    public ViewGroup parent;
    public int index;
    public ViewGroup.LayoutParams layoutParams;

    public ViewSwapper(View dataView) {
        this.dataView = dataView;
        layoutParams = dataView.getLayoutParams();

        if (dataView.getParent() != null) {
            parent = (ViewGroup) dataView.getParent();
        } else {
            parent = (ViewGroup) dataView.getRootView();
        }

        // index stays 0 if the data view is not found among the children.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++){
            if (dataView == parent.getChildAt(i)){
                index = i;
                break;
            }
        }
    }

    @Override
    public void restore() {
        replace(dataView);
    }

    @Override
    public void replace(View layout) {
        if (layout == null){
            return;
        }
        // Replacing with the view already in the slot does nothing.
        if (parent.getChildAt(index) == layout){
            return;
        }

        // A view still attached to another parent must be detached first, or addView throws
        // IllegalStateException.
        ViewGroup viewParent = (ViewGroup) layout.getParent();
        if (viewParent != null) {
            viewParent.removeView(layout);
        }

        parent.removeViewAt(index);
        parent.addView(layout, index, layoutParams);
    }
}
