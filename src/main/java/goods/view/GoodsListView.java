/*
 * Contract for a screen that shows a list of goods or an empty state.
 */
package goods.view;

import com.obtaren.common.bean.GoodsVo;

import java.util.List;

public interface GoodsListView {
    void showGoods(List<? extends GoodsVo> goodsList);

    void showEmptyState();
}
