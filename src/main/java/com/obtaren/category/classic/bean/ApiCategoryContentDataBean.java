/*
 * Holds one page of subcategories plus a version number as a single response payload. The outer
 * bean owns a CategoryContentList, which pairs a PageEntity with the SubCategory list for that
 * page.
 */
package com.obtaren.category.classic.bean;

import com.obtaren.bean.PageEntity;

import java.util.ArrayList;
import java.util.List;

public class ApiCategoryContentDataBean {
    private CategoryContentList menuItemList;
    private int version;

    public CategoryContentList getMenuItemList() {
        return menuItemList;
    }

    public int getVersion() {
        return version;
    }

    public void setMenuItemList(CategoryContentList menuItemList) {
        this.menuItemList = menuItemList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * ApiCategoryContentDataBean and must be created through one.
     */
    public class CategoryContentList {
        private PageEntity apiPageEntity;
        /**
         * Starts as an empty list, so getList returns non-null unless setList is handed null.
         */
        private List<SubCategory> list = new ArrayList<>();

        public PageEntity getApiPageEntity() {
            return apiPageEntity;
        }

        public List<SubCategory> getList() {
            return list;
        }

        public void setApiPageEntity(PageEntity apiPageEntity) {
            this.apiPageEntity = apiPageEntity;
        }

        public void setList(List<SubCategory> list) {
            this.list = list;
        }
    }
}
