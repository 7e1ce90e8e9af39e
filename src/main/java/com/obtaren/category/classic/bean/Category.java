/*
 * Describes one top-level category: its id and name, the image shown when it is selected or not,
 * the subcategories under it and a list of TopicItemData entries kept as menuAd. Instances are
 * Serializable, so they can be passed in serialized form, and every field is plain state set
 * through its own setter.
 */
package com.obtaren.category.classic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obtaren.common.bean.TopicItemData;

import java.io.Serializable;
import java.util.List;

/**
 * 分类
 *
 */
public class Category implements Serializable {
    private String menuId;                                         //分类ID
    private String menuName;                                       //分类名称
    /**
     * Kept apart from menuName and set only through its own setter, unlike the label beans whose
     * name setters also fill the display name.
     */
    private String displayMenuName;
    private String selectedImageSrc;                              //分类被选中的图片地址
    private String noSelectedImageSrc;                            //分类未被选中的图片地址
    /**
     * fastjson reads and writes this field under the key apiDealerMenuItemVoList rather than
     * menuItemList, so the JSON must use that key; the list has no default and stays null when the
     * key is absent.
     */
    @JSONField(name = "apiDealerMenuItemVoList")
    private List<SubCategory> menuItemList;                       //子分类列表
    private List<TopicItemData> menuAd;

    public String getDisplayMenuName() {
        return displayMenuName;
    }

    public List<TopicItemData> getMenuAd() {
        return menuAd;
    }

    public String getMenuId() {
        return menuId;
    }

    public List<SubCategory> getMenuItemList() {
        return menuItemList;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getNoSelectedImageSrc() {
        return noSelectedImageSrc;
    }

    public String getSelectedImageSrc() {
        return selectedImageSrc;
    }

    public void setDisplayMenuName(String displayMenuName) {
        this.displayMenuName = displayMenuName;
    }

    public void setMenuAd(List<TopicItemData> menuAd) {
        this.menuAd = menuAd;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuItemList(List<SubCategory> menuItemList) {
        this.menuItemList = menuItemList;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setNoSelectedImageSrc(String noSelectedImageSrc) {
        this.noSelectedImageSrc = noSelectedImageSrc;
    }

    public void setSelectedImageSrc(String selectedImageSrc) {
        this.selectedImageSrc = selectedImageSrc;
    }
}
