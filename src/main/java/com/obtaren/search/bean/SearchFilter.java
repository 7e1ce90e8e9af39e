package com.obtaren.search.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter part of a goods search reply: the category navigation and the attributes that the
 * matching goods have.
 */
public class SearchFilter {
    /**
     * Both lists start empty. The setters store what they are given as is, null included.
     */
    private List<SearchCategory> categoryNavVoList = new ArrayList<>();
    private List<Attribute> attributeList = new ArrayList<>();

    public List<SearchCategory> getCategoryNavVoList() {
        return categoryNavVoList;
    }

    public void setCategoryNavVoList(List<SearchCategory> categoryNavVoList) {
        this.categoryNavVoList = categoryNavVoList;
    }

    public List<Attribute> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<Attribute> attributeList) {
        this.attributeList = attributeList;
    }
}
