/*
 * Holds the query of a goods or store search as string keys and values in one map, with the
 * category tree, the current attributes and the default attributes that the filter screens edit
 * and restore. Keyword, category and sort read and write three fixed map keys through
 * setExtSearchCondition, where an empty value deletes its key instead of storing it. The object
 * crosses activities as a Parcelable: the map travels as a Bundle of strings and the lists as
 * typed lists, read back in the order they are written.
 */
package com.obtaren.search.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What a goods or store search asks for. Every query key (keyword, cat, sort and the extra
 * conditions such as price or attr) lives in searchConditionMap, which the presenter sends as
 * query parameters; the category navigation and attributes of the last reply ride along for the
 * filter screens.
 */
public class SearchCondition implements Parcelable {
    private static final String KEYWORD = "keyword";
    private static final String CATEGORY = "cat";
    private static final String SORT = "sort";

    /**
     * Keys are unique, so setting an existing key replaces its value; the HashMap keeps no key
     * order.
     */
    private HashMap<String, String> searchConditionMap = new HashMap<>();
    private String defaultCateId;
    private String attributeListSelectState;
    private List<SearchCategory> categoryNavVoList = new ArrayList<>();
    private List<Attribute> attributeList = new ArrayList<>();
    /**
     * The filter screen copies this list back into attributeList on reset and when no category is
     * picked.
     */
    private List<Attribute> defaultAttributeList = new ArrayList<>();

    public SearchCondition() {
    }

    protected SearchCondition(Parcel in) {
        // Only strings are put into this Bundle by writeToParcel, so each key is read back with
        // getString.
        Bundle map = in.readBundle(getClass().getClassLoader());
        for (String key : map.keySet()) {
            searchConditionMap.put(key, map.getString(key));
        }
        defaultCateId = in.readString();
        attributeListSelectState = in.readString();
        // Read in the same order writeToParcel writes the three lists.
        categoryNavVoList = in.createTypedArrayList(SearchCategory.CREATOR);
        attributeList = in.createTypedArrayList(Attribute.CREATOR);
        defaultAttributeList = in.createTypedArrayList(Attribute.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle map = new Bundle();
        for (String key : searchConditionMap.keySet()) {
            map.putString(key, searchConditionMap.get(key));
        }
        dest.writeBundle(map);
        dest.writeString(defaultCateId);
        dest.writeString(attributeListSelectState);
        dest.writeTypedList(categoryNavVoList);
        dest.writeTypedList(attributeList);
        dest.writeTypedList(defaultAttributeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchCondition> CREATOR = new Creator<SearchCondition>() {
        @Override
        public SearchCondition createFromParcel(Parcel in) {
            return new SearchCondition(in);
        }

        @Override
        public SearchCondition[] newArray(int size) {
            return new SearchCondition[size];
        }
    };

    /**
     * Returns the map itself, so writes made through it bypass the empty-value check below.
     */
    public HashMap<String, String> getSearchConditionMap() {
        return searchConditionMap;
    }

    /** An empty value removes the key, so no empty parameter is sent. */
    public void setExtSearchCondition(String key, String value) {
        // TextUtils.isEmpty also counts null as empty, so a null value removes the key too.
        if (TextUtils.isEmpty(value)) {
            searchConditionMap.remove(key);
        } else {
            searchConditionMap.put(key, value);
        }
    }

    /** Reads a query string such as "sort=sale_desc&cat=12" into the condition. */
    public void setExtSearchCondition(String ext) {
        // Example: "sort=sale_desc&cat=&=x&flag" sets sort, removes cat because its value is
        // empty, skips "=x" because the key is empty and skips "flag" because it has no '='. Only
        // the first '=' splits, so "a=b=c" stores "b=c" under a.
        for (String pair : ext.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                setExtSearchCondition(pair.substring(0, i), pair.substring(i + 1));
            }
        }
    }

    public String getKeyword() {
        return searchConditionMap.get(KEYWORD);
    }

    public void setKeyword(String keyword) {
        setExtSearchCondition(KEYWORD, keyword);
    }

    public String getCatId() {
        return searchConditionMap.get(CATEGORY);
    }

    public void setCatId(String catId) {
        setExtSearchCondition(CATEGORY, catId);
    }

    public String getSort() {
        return searchConditionMap.get(SORT);
    }

    public void setSort(String sort) {
        setExtSearchCondition(SORT, sort);
    }

    public String getDefaultCateId() {
        return defaultCateId;
    }

    public void setDefaultCateId(String defaultCateId) {
        this.defaultCateId = defaultCateId;
    }

    public String getAttributeListSelectState() {
        return attributeListSelectState;
    }

    public void setAttributeListSelectState(String attributeListSelectState) {
        this.attributeListSelectState = attributeListSelectState;
    }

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

    public List<Attribute> getDefaultAttributeList() {
        return defaultAttributeList;
    }

    public void setDefaultAttributeList(List<Attribute> defaultAttributeList) {
        this.defaultAttributeList = defaultAttributeList;
    }

    /** The selected second-level category of the navigation, or null when none is selected. */
    public SearchCategory findSelectedSearchCategory() {
        if (categoryNavVoList == null) {
            return null;
        }
        // Groups and children are scanned in list order and the first selected child wins; a group
        // is never returned itself, only one of its children.
        for (SearchCategory group : categoryNavVoList) {
            for (SearchCategory child : group.getCategoryList()) {
                if (child.isSelected()) {
                    return child;
                }
            }
        }
        return null;
    }
}
