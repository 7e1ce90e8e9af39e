/*
 * A search category node holding display fields, an image pair, counts and a list of child
 * categories of the same type, so nodes form a tree. It is Parcelable: writeToParcel and the
 * parcel constructor walk the fields in one fixed order and recurse into categoryList, so a whole
 * subtree moves in one parcel. A selection flag travels with each node.
 */
package com.obtaren.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

public class SearchCategory implements Parcelable {

    private boolean isSelected = false;
    private String categoryId;
    private String categoryName;
    private int parentId;
    private int categorySort;
    private int deep;
    private String appImage;
    private String appImageUrl;
    private int channelId;
    private int totalCount;

    public String getAppImage() {
        return appImage;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }

    /**
     * Starts as an empty list, so a freshly built node has no children rather than null; the
     * setter can still replace it with null.
     */
    private List<SearchCategory> categoryList = new ArrayList<>();

    public SearchCategory() {
    }

    /**
     * Reads must mirror writeToParcel exactly. A field added to one side without the other shifts
     * every later read.
     */
    protected SearchCategory(Parcel in) {
        isSelected = in.readByte() != 0;
        categoryId = in.readString();
        categoryName = in.readString();
        parentId = in.readInt();
        categorySort = in.readInt();
        deep = in.readInt();
        appImage = in.readString();
        appImageUrl = in.readString();
        channelId = in.readInt();
        totalCount = in.readInt();
        // createTypedArrayList with this class's own CREATOR rebuilds each child, and each child
        // rebuilds its own children. If a null list was written, it returns null instead of an
        // empty list.
        categoryList = in.createTypedArrayList(SearchCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same byte encoding as the read: true writes 1, false writes 0.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(parentId);
        dest.writeInt(categorySort);
        dest.writeInt(deep);
        dest.writeString(appImage);
        dest.writeString(appImageUrl);
        dest.writeInt(channelId);
        dest.writeInt(totalCount);
        // writeTypedList writes the size and then each child through its writeToParcel, recursing
        // down the tree. A null list is written as -1.
        dest.writeTypedList(categoryList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchCategory> CREATOR = new Creator<SearchCategory>() {
        @Override
        public SearchCategory createFromParcel(Parcel in) {
            return new SearchCategory(in);
        }

        @Override
        public SearchCategory[] newArray(int size) {
            return new SearchCategory[size];
        }
    };

    public int getCategorySort() {
        return categorySort;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<SearchCategory> getCategoryList() {
        return categoryList;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public int getChannelId() {
        return channelId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDeep() {
        return deep;
    }

    public int getParentId() {
        return parentId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryList(List<SearchCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCategoryName(String categoryName) {
        // Only the name goes through LanguageUtils.convert. IDs, image fields and counts are
        // stored as given, and names restored from a parcel are not converted again.
        this.categoryName = LanguageUtils.convert(categoryName);
    }

    public void setCategorySort(int categorySort) {
        this.categorySort = categorySort;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
