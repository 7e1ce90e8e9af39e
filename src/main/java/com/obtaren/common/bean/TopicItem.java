/*
 * Represents one entry of a topic page that a multi-type list adapter renders. The adapter reads
 * getItemType, which passes the topic type string to HashCache.getHashCode. The entry keeps its
 * content as a raw JSON string in itemData and parses it on demand into TopicItemData or
 * GuessGoodsGridItem records, caching each parsed list. Only the scalar fields and itemData are
 * parceled, so a copy rebuilt from a parcel parses its lists again from itemData.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.util.HashCache;

public class TopicItem implements MultiItemEntity, Parcelable {

    private int itemId;

    private int specialId;

    /**
     * Bound to the JSON key itemType, as are the annotated getter and setter, so the payload key
     * differs from the field name.
     */
    @JSONField(name = "itemType")
    private String topicType;

    private String itemData;

    private List<TopicItemData> itemDataList;

    private List<GuessGoodsGridItem>  topicGoodsItemList;

    /**
     * Defaults to 1, and itemSort to 999, when neither the JSON payload nor a setter supplies a
     * value.
     */
    private int android=1;

    private int itemSort=999;

    private String itemTypeText;

    public TopicItem() {
    }

    protected TopicItem(Parcel in) {
        itemId = in.readInt();
        specialId = in.readInt();
        topicType = in.readString();
        itemData = in.readString();
        android = in.readInt();
        itemSort = in.readInt();
        itemTypeText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeInt(specialId);
        dest.writeString(topicType);
        dest.writeString(itemData);
        dest.writeInt(android);
        dest.writeInt(itemSort);
        dest.writeString(itemTypeText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicItem> CREATOR = new Creator<TopicItem>() {
        @Override
        public TopicItem createFromParcel(Parcel in) {
            return new TopicItem(in);
        }

        @Override
        public TopicItem[] newArray(int size) {
            return new TopicItem[size];
        }
    };

    public int getAndroid() {
        return android;
    }

    public String getItemData() {
        return itemData;
    }

    public List<TopicItemData> getItemDataList() {
        // Parses itemData on the first call and keeps the result; later calls return that cached
        // list as long as it is non-null.
        if (itemDataList==null) {
            itemDataList = JSON.parseArray(itemData, TopicItemData.class);
        }
        return itemDataList;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemSort() {
        return itemSort;
    }

    /**
     * Supplies the view type that the multi-item adapter switches on, taken from
     * HashCache.getHashCode applied to getTopicType.
     */
    @Override
    public int getItemType() {
        return HashCache.getHashCode(getTopicType());
    }

    public String getItemTypeText() {
        return itemTypeText;
    }

    public int getSpecialId() {
        return specialId;
    }

    public List<GuessGoodsGridItem> getTopicGoodsItemList() {
        // Parses the same itemData string as getItemDataList, but into GuessGoodsGridItem records
        // and into a separate cache, so the two parsed lists are independent objects.
        if (topicGoodsItemList==null) {
            topicGoodsItemList = JSON.parseArray(itemData,GuessGoodsGridItem.class);
        }
        return topicGoodsItemList;
    }

    @JSONField(name = "itemType")
    public String getTopicType() {
        return topicType;
    }

    public void setAndroid(int android) {
        this.android = android;
    }

    public void setItemData(String itemData) {
        this.itemData = itemData;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemSort(int itemSort) {
        this.itemSort = itemSort;
    }

    public void setItemTypeText(String itemTypeText) {
        this.itemTypeText = itemTypeText;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    @JSONField(name = "itemType")
    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
