/*
 * Binds the inflated member card layout to an IndexPresenter.ViewHolder by finding each view by
 * resource id and assigning it to the holder's public fields. A missing id, or a view of another
 * type, makes Utils.findRequiredViewAsType throw with the quoted field name, so the layout must
 * contain every id looked up below.
 */
package com.elnelia.domesticplatform.core.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.RoundImageView;

public class IndexPresenter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Reached from ButterKnife.bind in the ViewHolder constructor, so the holder's fields can be
   * used only after this returns.
   */
  @UiThread
  public IndexPresenter$ViewHolder_ViewBinding(IndexPresenter.ViewHolder target, View source) {
    target.vipCardImg = Utils.findRequiredViewAsType(source, R.id.vip_card_img, "field 'vipCardImg'", RoundImageView.class);
    target.vipIconRecycler = Utils.findRequiredViewAsType(source, R.id.vip_icon_recycler, "field 'vipIconRecycler'", RecyclerView.class);
    ShadowLayout layout = Utils.findRequiredViewAsType(source, R.id.vip_card_shadow, "field 'vipCardShadow'", ShadowLayout.class);
    target.vipUserText = Utils.findRequiredViewAsType(source, R.id.vip_user_text, "field 'vipUserText'", TextView.class);
    target.vipUseTimeText = Utils.findRequiredViewAsType(source, R.id.vip_use_time_text, "field 'vipUseTimeText'", TextView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", TextView.class);
    ImageView view = Utils.findRequiredViewAsType(source, R.id.vip_icon_img, "field 'vipIconImg'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
