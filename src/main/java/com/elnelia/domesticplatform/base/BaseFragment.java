/*
 * Fragment base class whose lazyLoad hook does nothing unless a subclass overrides it.
 */
package com.elnelia.domesticplatform.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public void lazyLoad() {
    }
}
