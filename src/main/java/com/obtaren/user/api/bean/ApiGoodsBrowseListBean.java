/*
 * Wraps a browse history list using the same FavoriteGoods element type as the favorite goods
 * list; it starts as an empty ArrayList.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.FavoriteGoods;

import java.util.ArrayList;
import java.util.List;

public class ApiGoodsBrowseListBean extends BaseApiDataBean {

    private List<FavoriteGoods> browseList = new ArrayList<>();

    public List<FavoriteGoods> getBrowseList() {
        return browseList;
    }

    public void setBrowseList(List<FavoriteGoods> browseList) {
        this.browseList = browseList;
    }
}
