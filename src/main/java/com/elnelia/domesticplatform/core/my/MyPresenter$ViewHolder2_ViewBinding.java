/*
 * Fills a MyPresenter.ViewHolder2 with the views of an inflated page. ButterKnife.bind(this, view)
 * in the holder's constructor finds this class by the holder's binary name plus the _ViewBinding
 * suffix and runs its constructor. The constructor looks up each view by resource id under the
 * source view and casts it to the field's widget type. Every lookup is required, so a missing id,
 * or a view of another class, throws before the presenter can attach any listener. The class keeps
 * no reference to the target, so the fields stay set after unbind().
 */
package com.elnelia.domesticplatform.core.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.elnelia.domesticplatform.R;

public class MyPresenter$ViewHolder2_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread. The quoted string in each call only names the field in the
     * exception message when the view is missing or has the wrong type.
     */
    @UiThread
    public MyPresenter$ViewHolder2_ViewBinding(MyPresenter.ViewHolder2 target, View source) {

        target.userAvatarImage = Utils.findRequiredViewAsType(source,
                R.id.userAvatarImage, "field 'userAvatarImage'", ImageView.class);

        target.userNickText = Utils.findRequiredViewAsType(source,
                R.id.userNickText, "field 'userNickText'", TextView.class);

        target.userTypeText = Utils.findRequiredViewAsType(source,
                R.id.userTypeText, "field 'userTypeText'", TextView.class);

        target.messageImage = Utils.findRequiredViewAsType(source,
                R.id.messageImage, "field 'messageImage'", ImageView.class);

        // This result stays in a local and is not stored on the target. The lookup still makes
        // binding fail if the layout has no orderText.
        TextView orderText = Utils.findRequiredViewAsType(source,
                R.id.orderText, "field 'orderText'", TextView.class);

        target.orderAllBtn = Utils.findRequiredViewAsType(source,
                R.id.orderAllBtn, "field 'orderAllBtn'", TextView.class);

        // findRequiredView checks only that the id exists, with no type cast, and its return value
        // is dropped.
        Utils.findRequiredView(source,
                R.id.lineView, "field 'lineView'");

        target.unpayOrderLayout = Utils.findRequiredViewAsType(source,
                R.id.unpayOrderLayout, "field 'unpayOrderLayout'", LinearLayout.class);

        target.unServiceLayout = Utils.findRequiredViewAsType(source,
                R.id.unServiceLayout, "field 'unServiceLayout'", LinearLayout.class);

        target.inServiceLayout = Utils.findRequiredViewAsType(source,
                R.id.inServiceLayout, "field 'inServiceLayout'", LinearLayout.class);

        target.unReplyLayout = Utils.findRequiredViewAsType(source,
                R.id.unReplyLayout, "field 'unReplyLayout'", LinearLayout.class);

        target.cancelLayout = Utils.findRequiredViewAsType(source,
                R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);

        // The layout must declare this card as the com.lihang ShadowLayout class, or the typed
        // lookup throws. The same holds for funcCardView further down.
        ShadowLayout orderCardView = Utils.findRequiredViewAsType(source,
                R.id.orderCardView, "field 'orderCardView'", ShadowLayout.class);

        TextView funcText = Utils.findRequiredViewAsType(source,
                R.id.funcText, "field 'funcText'", TextView.class);

        TextView funcrAllBtn = Utils.findRequiredViewAsType(source,
                R.id.funcrAllBtn, "field 'funcrAllBtn'", TextView.class);

        Utils.findRequiredView(source,
                R.id.funclineView, "field 'funclineView'");

        target.storeJoinLayout = Utils.findRequiredViewAsType(source,
                R.id.storeJoinLayout, "field 'storeJoinLayout'", LinearLayout.class);

        target.callMasterLayout = Utils.findRequiredViewAsType(source,
                R.id.callMasterLayout, "field 'callMasterLayout'", LinearLayout.class);

        target.addressCtlLayout = Utils.findRequiredViewAsType(source,
                R.id.addressCtlLayout, "field 'addressCtlLayout'", LinearLayout.class);

        target.aboutUsLayout = Utils.findRequiredViewAsType(source,
                R.id.aboutUsLayout, "field 'aboutUsLayout'", LinearLayout.class);

        ShadowLayout funcCardView = Utils.findRequiredViewAsType(source,
                R.id.funcCardView, "field 'funcCardView'", ShadowLayout.class);

        target.userTypeBtn = Utils.findRequiredViewAsType(source,
                R.id.userTypeBtn, "field 'userTypeBtn'", TextView.class);

        // This is a RelativeLayout, not a LinearLayout like the menu rows. The presenter later
        // swaps its background and its label text according to the VIP type.
        target.vipTypeLayout = Utils.findRequiredViewAsType(source,
                R.id.vipTypeLayout, "field 'vipTypeLayout'", RelativeLayout.class);

        ImageView vipDefImage = Utils.findRequiredViewAsType(source,
                R.id.vipDefImage, "field 'vipDefImage'", ImageView.class);

        target.userTypeStatusText = Utils.findRequiredViewAsType(source,
                R.id.userTypeStatusText, "field 'userTypeStatusText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
