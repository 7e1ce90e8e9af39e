/*
 * Carries the top-level category menu list and a version, on top of the fields BaseApiDataBean
 * supplies.
 */
package com.obtaren.category.classic.bean;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.ArrayList;
import java.util.List;

public class ApiFirstCategoryDataBean extends BaseApiDataBean {
    private int version = 0;
    /**
     * Empty by default, so callers can iterate before a response fills it.
     */
    private List<Category> menuList = new ArrayList<>();

    public List<Category> getMenuList() {
        return menuList;
    }

    public int getVersion() {
        return version;
    }

    public void setMenuList(List<Category> menuList) {
        this.menuList = menuList;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
