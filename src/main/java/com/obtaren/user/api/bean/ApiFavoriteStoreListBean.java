/*
 * Wraps a favorite store list as FavoriteStore entries, starting as an empty ArrayList so the
 * getter returns a list until the setter replaces it.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.FavoriteStore;

import java.util.ArrayList;
import java.util.List;

public class ApiFavoriteStoreListBean extends BaseApiDataBean {

    private List<FavoriteStore> storeFavList = new ArrayList<>();

    public List<FavoriteStore> getStoreFavList() {
        return storeFavList;
    }

    public void setStoreFavList(List<FavoriteStore> storeFavList) {
        this.storeFavList = storeFavList;
    }
}
