package app.ui.state;

import android.view.View;

public interface ViewSwitcher {

    /**
     * Restore the view which this switcher wrapped.
     */
    void restore();


    /**
     * Use this layout to replace the wrapped view.
     *
     * @param layout The new layout
     */
    void replace(View layout);

}
