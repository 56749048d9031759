/*
 * Binds each store service row in a RecyclerView list: name, description, price and score text,
 * plus two buttons whose labels, colors and visibility depend on the service's status code. The
 * adapter reads straight from the list it is given, so the presenter fills that list and then
 * calls notifyDataSetChanged. Implementing LoadMoreModule gives the adapter the load-more footer
 * that the presenter drives.
 */
package app.store.service.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.StoreServiceBean2;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<StoreServiceBean2, BaseViewHolder> implements LoadMoreModule{
    public ServiceListAdapter(List<StoreServiceBean2> data) {
        super(R.layout.service_list_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreServiceBean2 item) {
        helper.setText(R.id.rb_service_name,String.format("服务名称：%s",item.getName()));
        helper.setText(R.id.rb_service_des,String.format("服务描述：%s",item.getIntroduce()));
        helper.setText(R.id.rb_service_price,String.format("¥%s",item.getSalePrice()));
        // An empty or null score is shown as 0 rather than as blank text.
        helper.setText(R.id.rb_service_score,String.format("%s",TextUtils.isEmpty(item.getScore())?"0":item.getScore()));
        TextView statusBtn = helper.getView(R.id.rb_service_status_btn);
        TextView editBtn = helper.getView(R.id.rb_service_edit_btn);
        String status = item.getStatus();
        // A switch on a String needs a non-null status. Codes 4, 0 and 2 hide the edit button and
        // show only a grey status label. Code 3 shows the modify label and the 上架 action. Every
        // other code, including 1, falls to the default branch and offers the 下架 action.
        switch (status){
            case "4"://待审核
                // Each branch sets the visibility of both buttons. Recycled row views keep
                // whatever the previous row set, so a shown button would otherwise stay shown.
                editBtn.setVisibility(View.GONE);
                statusBtn.setText("待审核");
                statusBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_txt));
                statusBtn.setVisibility(View.VISIBLE);
                break;
            case "0":// 审核中
                editBtn.setVisibility(View.GONE);
                statusBtn.setText("审核中");
                statusBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_txt));
                statusBtn.setVisibility(View.VISIBLE);
                break;
            case "2":// 已拒绝
                editBtn.setVisibility(View.GONE);
                statusBtn.setText("已拒绝");
                statusBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_txt));
                statusBtn.setVisibility(View.VISIBLE);
                break;
            case "3":// 已下架
                editBtn.setVisibility(View.VISIBLE);
                statusBtn.setVisibility(View.VISIBLE);
                statusBtn.setText("修改");
                statusBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.red_write));
                editBtn.setText("上架");
                editBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.light_red));
                editBtn.setBackgroundResource(R.drawable.store_item_status_eidt_backgroud2);
                break;
            default:// 已上架
                editBtn.setVisibility(View.VISIBLE);
                statusBtn.setVisibility(View.VISIBLE);
                statusBtn.setText("修改");
                statusBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.red_write));
                editBtn.setText("下架");
                editBtn.setTextColor(ContextCompat.getColor(getContext(),R.color.green));
                editBtn.setBackgroundResource(R.drawable.store_item_status_eidt_backgroud3);
                break;
        }
    }
}
