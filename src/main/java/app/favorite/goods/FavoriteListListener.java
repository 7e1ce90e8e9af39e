/*
 * Splits the results into a load pair and a delete pair; only a delete failure carries a message.
 */
package app.favorite.goods;

import com.obtaren.user.api.bean.ApiFavoriteGoodsListBean;

/** Results of GoodsFavoriteListModel's requests, handed to GoodsFavoriteListPresenter. */
public interface FavoriteListListener {

    void onFavoritesLoaded(ApiFavoriteGoodsListBean apiFavoriteGoodsListBean);

    void onLoadFailed();

    void onDeleteSucceeded();

    void onDeleteFailed(String msg);
}
