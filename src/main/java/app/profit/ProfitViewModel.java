package app.profit;

import com.elnelia.domesticplatform.bean.ProfitBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.Paginator;

public class ProfitViewModel extends Paginator {

    /**
     * Null until onLoadMore runs; the presenter needs it set before building the adapter.
     */
    public List<ProfitBean> records;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

        records = new ArrayList<>();
    }

    public List<ProfitBean> getRecords() {
        return records;
    }
}
