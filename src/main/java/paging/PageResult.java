package paging;

import com.obtaren.category.common.bean.LabelGoods;

import java.util.List;

/** One page of a label's goods: the goods, whether another page follows, and the data version. */
public class PageResult {
    private final boolean hasMore;
    private final List<LabelGoods> list;
    private final int version;

    public PageResult(boolean hasMore, List<LabelGoods> list, int version) {
        this.hasMore = hasMore;
        // The list is stored as passed and not copied, so later changes to the caller's list show
        // through.
        this.list = list;
        this.version = version;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public List<LabelGoods> getList() {
        return list;
    }

    public int getVersion() {
        return version;
    }
}
