/*
 * Describes one subcategory entry on the category page: its id, name, parent menu id and type,
 * plus TopicItemData for the entry itself, its sub-entries and a further entry kept as itemMore.
 * It is Serializable and holds only state set through setters; the list and object fields start as
 * null.
 */
package com.obtaren.category.classic.bean;

import com.obtaren.common.bean.TopicItemData;

import java.io.Serializable;
import java.util.List;

/**
 * 分类页面相关子分类item
 */
public class SubCategory implements Serializable {
    private int itemId;                        //子分类ID
    private String itemName;                //子分类名称
    /**
     * Stored as an int, while Category keeps its menuId as a String, so matching a subcategory to
     * its parent needs a conversion.
     */
    private int menuId;                        //所属分类大菜单ID
    /**
     * A plain data field, not a list view type: this class does not implement MultiItemEntity.
     */
    private int itemType;                    //子分类类型
    private TopicItemData itemData;
    /**
     * No default list is created, so callers see null until setSubitemData is called.
     */
    private List<TopicItemData> subitemData;  //子分区列表
    private TopicItemData itemMore;

    public TopicItemData getItemData() {
        return itemData;
    }

    public int getItemId() {
        return itemId;
    }

    public TopicItemData getItemMore() {
        return itemMore;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getMenuId() {
        return menuId;
    }

    public List<TopicItemData> getSubitemData() {
        return subitemData;
    }

    public void setItemData(TopicItemData itemData) {
        this.itemData = itemData;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemMore(TopicItemData itemMore) {
        this.itemMore = itemMore;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setSubitemData(List<TopicItemData> subitemData) {
        this.subitemData = subitemData;
    }
}
