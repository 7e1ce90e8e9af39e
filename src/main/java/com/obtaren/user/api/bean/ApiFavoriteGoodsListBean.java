/*
 * Wraps a favorite goods list as FavoriteGoods entries, starting as an empty ArrayList so the
 * getter returns a list until the setter replaces it.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.FavoriteGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * API接口用于解析收藏商品列表数据
 **/

public class ApiFavoriteGoodsListBean extends BaseApiDataBean {

    private List<FavoriteGoods> favGoodsList = new ArrayList<>();

    public List<FavoriteGoods> getFavGoodsList() {
        return favGoodsList;
    }

    public void setFavGoodsList(List<FavoriteGoods> goodsList) {
        this.favGoodsList = goodsList;
    }
}
