package listener;

/** A goods card was tapped; the receiver opens that goods. */
public interface OnClickGoodsListener {
    /**
     * Only commonId is passed, with no position or view.
     */
    void onClickGoods(String commonId);
}
