/*
 * Declares a single method that hands back a View to its caller.
 */
package app.ui;

import android.view.View;

public interface ViewProvider {

    View getView();
}
