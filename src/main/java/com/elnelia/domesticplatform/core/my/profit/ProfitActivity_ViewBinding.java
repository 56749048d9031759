package com.elnelia.domesticplatform.core.my.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.elnelia.domesticplatform.R;

/**
 * Each lookup names its field in the message string. Only backImg, tickerView, monthAmtText,
 * parUserText and recyclerView are assigned to the activity.
 */
public class ProfitActivity_ViewBinding  implements Unbinder {


    @UiThread
    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        View view;
        // back_img serves as both a field and a click target, so the view found once is reused for
        // both.
        view = c_2.b(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = c_2.a(view, R.id.back_img, "field 'backImg'", ImageView.class);
        // Tapping back calls onViewClicked, which finishes the activity.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        c_2.c(source, R.id.back_text, "field 'backText'", TextView.class);
        c_2.c(source, R.id.title_text, "field 'titleText'", TextView.class);
        c_2.c(source, R.id.right_text, "field 'rightText'", TextView.class);
        c_2.c(source, R.id.right_img, "field 'rightImage'", ImageView.class);
        c_2.c(source, R.id.text1, "field 'text1'", TextView.class);
        target.tickerView = c_2.c(source, R.id.ticker_view, "field 'tickerView'", TextView.class);
        target.monthAmtText = c_2.c(source, R.id.month_amt_text, "field 'monthAmtText'", TextView.class);
        target.parUserText = c_2.c(source, R.id.par_user_text, "field 'parUserText'", TextView.class);
        c_2.c(source, R.id.header, "field 'header'", ConstraintLayout.class);
        c_2.c(source, R.id.text3, "field 'text3'", TextView.class);
        c_2.c(source, R.id.text4, "field 'text4'", TextView.class);
        target.recyclerView = c_2.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
