/*
 * Binds ProfitActivity's back image, ticker, month amount, user text and recycler view to views in
 * the given source. It also wires a debounced click on the back image to onViewClicked. Several
 * other views are looked up only to check that they exist with the expected type.
 */
package com.elnelia.domesticplatform.core.my.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

public class ProfitActivity_ViewBinding  implements Unbinder {


    @UiThread
    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        View view;
        // The back image is fetched once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These results are not stored. Each required lookup still throws if the id is missing
        // from the layout or the view is not of the given class, so the layout must provide them.
        Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImage'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.tickerView = Utils.findRequiredViewAsType(source, R.id.ticker_view, "field 'tickerView'", TextView.class);
        target.monthAmtText = Utils.findRequiredViewAsType(source, R.id.month_amt_text, "field 'monthAmtText'", TextView.class);
        target.parUserText = Utils.findRequiredViewAsType(source, R.id.par_user_text, "field 'parUserText'", TextView.class);
        // The header is checked as a ConstraintLayout, so changing its type in the layout makes
        // this cast fail.
        Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
