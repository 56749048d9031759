package com.elnelia.domesticplatform.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.dialog.adapter.SafeQuestAdapter;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import d.e.a.a.a.f.d_2;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing question strings. A tap reports the item's position and then calls e().
 */
public class SafeQuestPopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public Context context;
    public SafeQuestListener listener;

    public SafeQuestPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void I(@NonNull View contentView) {
        super.I(contentView);
        // recyclerView is assigned only here, so setQuestions must run after I.
        recyclerView = (RecyclerView) h(R.id.recyclerView);
        L(0);
    }

    @Override
    public View a() {
        return d(2131493058);
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any earlier list.
     */
    public SafeQuestPopup setQuestions(List<String> data) {
        recyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);

        SafeQuestAdapter safeQuestAdapter = new SafeQuestAdapter(data);
        recyclerView.setAdapter(safeQuestAdapter);

        safeQuestAdapter.setOnItemClickListener(new d_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (null != listener) {
                    // position indexes into the data list. e() runs even when no listener is set.
                    listener.onSelected(position);
                }
                SafeQuestPopup.this.e();
            }
        });

        return this;
    }

    public SafeQuestPopup setListener(SafeQuestListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SafeQuestListener {
        void onSelected(int position);
    }
}
