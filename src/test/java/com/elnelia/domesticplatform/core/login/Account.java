package com.elnelia.domesticplatform.core.login;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.domesticplatform.R;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the account screens: the security question popup.
 */
public final class Account {

    private Account() {
    }

    /** Taps the security question at this index in the question popup that is showing. */
    public static void pickQuestion(int index) {
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        click(row(list, index));
    }
}
