package speclistener;

import com.obtaren.common.bean.GoodsSku;

/** GoodsSpecDialog's result: the confirmed spec and count, and the spec and count on closing. */
public interface OnSpecConfirmListener {
    /**
     * Both methods get the same pair of values; only the moment differs.
     */
    void onSpecConfirm(GoodsSku goodsSku, int buyCount);

    void onSpecDismiss(GoodsSku goodsSku, int buyCount);
}
