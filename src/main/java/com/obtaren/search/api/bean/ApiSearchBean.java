/*
 * Response data shared by the suggestion, hot word, goods search and store search calls of
 * SearchService. Getters and setters let the JSON deserializer fill the fields. No field is
 * initialized, so any list or filter absent from a response stays null, and callers must
 * null-check before iterating.
 */
package com.obtaren.search.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.GuessGoodsGridItem;
import com.obtaren.search.bean.SearchFilter;
import com.obtaren.search.result.bean.SearchStore;

import java.util.List;

public class ApiSearchBean extends BaseApiDataBean {

    private List<String> suggestList;
    /**
     * Goods results reuse the GuessGoodsGridItem type.
     */
    private List<GuessGoodsGridItem> goodsList;
    private List<String> keywordList;
    private List<SearchStore> storeList;
    private SearchFilter filter;

    public SearchFilter getFilter() {
        return filter;
    }

    public List<GuessGoodsGridItem> getGoodsList() {
        return goodsList;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public List<SearchStore> getStoreList() {
        return storeList;
    }

    public List<String> getSuggestList() {
        return suggestList;
    }

    public void setFilter(SearchFilter filter) {
        this.filter = filter;
    }

    public void setGoodsList(List<GuessGoodsGridItem> goodsList) {
        this.goodsList = goodsList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setStoreList(List<SearchStore> storeList) {
        this.storeList = storeList;
    }

    public void setSuggestList(List<String> suggestList) {
        this.suggestList = suggestList;
    }
}
