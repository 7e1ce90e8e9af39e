/*
 * Wraps one page of labelled goods: the outer bean holds a version and a GoodsListPageEntity,
 * which in turn holds the page's PageEntity, the LabelGoods on that page and a total count. Unlike
 * the other wrappers in this package it does not extend BaseApiDataBean.
 */
package com.obtaren.category.common.bean;

import com.obtaren.bean.PageEntity;

import java.util.List;

public class ApiLabelGoodsListBean {
    private GoodsListPageEntity pageEntity;
    private int version;

    public GoodsListPageEntity getPageEntity() {
        return pageEntity;
    }

    public int getVersion() {
        return version;
    }

    public void setPageEntity(GoodsListPageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Static nested class, so it can be created without an outer instance; its list has no default
     * and stays null until set.
     */
    public static class GoodsListPageEntity {
        private PageEntity apiPageEntity;
        private List<LabelGoods> list;
        /**
         * A separate count from list.size(); nothing here keeps the two in step.
         */
        private int total;

        public PageEntity getApiPageEntity() {
            return apiPageEntity;
        }

        public List<LabelGoods> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setApiPageEntity(PageEntity apiPageEntity) {
            this.apiPageEntity = apiPageEntity;
        }

        public void setList(List<LabelGoods> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
