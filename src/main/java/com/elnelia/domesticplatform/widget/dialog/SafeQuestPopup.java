/*
 * Shows a popup window with a vertical list of strings. The constructor keeps the context and sets
 * the content view, onViewCreated finds the RecyclerView, and setQuestions attaches a new adapter
 * whose item taps go to the listener.
 */
package com.elnelia.domesticplatform.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.dialog.adapter.SafeQuestAdapter;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing question strings. A tap reports the item's position and then dismisses.
 */
public class SafeQuestPopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public Context context;
    public SafeQuestListener listener;

    public SafeQuestPopup(Context context) {
        super(context);
        // Stored before setContentView so it is available when setQuestions builds the layout
        // manager.
        this.context = context;
        setContentView(onCreateContentView());
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // recyclerView is assigned only here, so setQuestions must run after onViewCreated.
        recyclerView = findViewById(R.id.recyclerView);
        setPopupGravity(Gravity.NO_GRAVITY);
    }

    public View onCreateContentView() {
        return createPopupById(2131493058);
    }

    public SafeQuestPopup setQuestions(List<String> data) {
        // Each call installs a new layout manager and adapter, replacing any earlier list and its
        // click listener.
        recyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(true);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);

        SafeQuestAdapter safeQuestAdapter = new SafeQuestAdapter(data);
        recyclerView.setAdapter(safeQuestAdapter);

        // The listener field is read at tap time, so setListener may be called after setQuestions.
        safeQuestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (null != listener) {
                    // position indexes into the data list. dismiss() runs even when no listener is set.
                    listener.onSelected(position);
                }
                SafeQuestPopup.this.dismiss();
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
