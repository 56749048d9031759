package app.profit;

import com.elnelia.domesticplatform.bean.ProfitBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.Paginator;

public class ProfitViewModel extends Paginator {

    /**
     * Null until onRefresh runs; the presenter needs it set before building the adapter.
     */
    public List<ProfitBean> records;

    @Override
    public void onRefresh() {

        records = new ArrayList<>();
    }

    @Override
    public void onLoadMore() {

    }

    public List<ProfitBean> getRecords() {
        return records;
    }
}
