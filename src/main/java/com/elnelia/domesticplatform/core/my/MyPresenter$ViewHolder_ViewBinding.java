/*
 * Fills a MyPresenter.ViewHolder from an inflated page. ButterKnife.bind(this, view) in the
 * holder's constructor locates this class by name and runs its constructor. Each view is found
 * with a required, typed lookup, so a missing id or a view of the wrong class throws while the
 * holder is being built. Besides plain image and text views, the layout must provide the app's
 * MyToggleBtn, a MagicIndicator and a ViewPager. The presenter later links the indicator and the
 * pager into the order tabs.
 */
package com.elnelia.domesticplatform.core.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.MyToggleBtn;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPresenter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread. The orderText and appBarLayout lookups only check that those
     * views exist, and nothing from them is kept on the target.
     */
    @UiThread
    public MyPresenter$ViewHolder_ViewBinding(MyPresenter.ViewHolder target, View source) {

        target.userAvatarImage = Utils.findRequiredViewAsType(source,
                R.id.userAvatarImage, "field 'userAvatarImage'", ImageView.class);

        target.userNickText = Utils.findRequiredViewAsType(source,
                R.id.userNickText, "field 'userNickText'", TextView.class);

        target.userTypeText = Utils.findRequiredViewAsType(source,
                R.id.userTypeText, "field 'userTypeText'", TextView.class);

        target.buyerFuncBtn1 = Utils.findRequiredViewAsType(source,
                R.id.buyerFuncBtn1, "field 'buyerFuncBtn1'", ImageView.class);

        target.buyerFuncBtn2 = Utils.findRequiredViewAsType(source,
                R.id.buyerFuncBtn2, "field 'buyerFuncBtn2'", ImageView.class);

        target.buyerFuncBtn3 = Utils.findRequiredViewAsType(source,
                R.id.buyerFuncBtn3, "field 'buyerFuncBtn3'", ImageView.class);

        TextView orderText = Utils.findRequiredViewAsType(source,
                R.id.orderText, "field 'orderText'", TextView.class);

        target.buyerSwitchBtn = Utils.findRequiredViewAsType(source,
                R.id.buyerSwitchBtn, "field 'buyerSwitchBtn'", MyToggleBtn.class);

        target.magicIndicator = Utils.findRequiredViewAsType(source,
                R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);

        AppBarLayout appBarLayout = Utils.findRequiredViewAsType(source,
                R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);

        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewPager, "field 'viewPager'", ViewPager.class);

        target.userTypeBtn = Utils.findRequiredViewAsType(source,
                R.id.userTypeBtn, "field 'userTypeBtn'", TextView.class);
    }

    /**
     * No reference to the target is held, so there is nothing here to clear.
     */
    @Override
    public void unbind() {
    }
}
