/*
 * Copies eight R.id values; each field is a camelCase form of the snake_case id on its right, such
 * as tvStoreName for tv_store_name.
 */
package searchres;

import com.obtaren.shop.R;

/** id resources looked up by the search screens. */
public final class SearchViewIds {
    public static final int storeImg = R.id.store_img;
    public static final int tvStoreName = R.id.tv_store_name;
    public static final int tvStoreCollect = R.id.tv_store_collect;
    public static final int tvGoodsCount = R.id.tv_goods_count;
    public static final int rlStore = R.id.rl_store;
    public static final int llGoods = R.id.ll_goods;
    public static final int ivGoods = R.id.iv_goods;
    public static final int tvGoodsPrice = R.id.tv_goods_price;

    private SearchViewIds() {
    }
}
