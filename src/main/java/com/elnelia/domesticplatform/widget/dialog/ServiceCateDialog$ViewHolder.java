/*
 * Holds the cancel button TextView that the matching binding class fills by id.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.elnelia.domesticplatform.R;

public class ServiceCateDialog$ViewHolder {
    @BindView(R.id.cancelBtn)
    public TextView cancelBtn;
}
