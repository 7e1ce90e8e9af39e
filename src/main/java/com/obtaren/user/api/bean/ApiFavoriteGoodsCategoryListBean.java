/*
 * Holds a list of favorite goods categories, each a Parcelable entry with an id, a raw name, a
 * display name, a count and a selection flag. Setting the raw name also derives the display name
 * through LanguageUtils.toDisplayText, while justSetDisplayCategoryName stores display text as
 * given. The list starts empty and is replaced by its setter.
 */
package com.obtaren.user.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

public class ApiFavoriteGoodsCategoryListBean extends BaseApiDataBean {

    private List<CategoryListBean> favoritesCategoryVos = new ArrayList<>();

    public List<CategoryListBean> getFavoritesCategoryVos() {
        return favoritesCategoryVos;
    }

    public void setFavoritesCategoryVos(List<CategoryListBean> favoritesCategoryVos) {
        this.favoritesCategoryVos = favoritesCategoryVos;
    }

    public static class CategoryListBean implements Parcelable {
        /**
         * count and isSelected are public and can be changed directly, bypassing their setters.
         */
        public int count;
        public boolean isSelected;
        private String categoryId;
        private String categoryName;
        private String displayCategoryName;

        public CategoryListBean() {
        }

        protected CategoryListBean(Parcel in) {
            count = in.readInt();
            // Any nonzero byte reads as true, matching the 0x01 or 0x00 written by writeToParcel.
            isSelected = in.readByte() != 0x00;
            categoryId = in.readString();
            categoryName = in.readString();
            // The display name is read as stored and not converted again, so a parcel round trip
            // keeps whatever text it held, including text set through justSetDisplayCategoryName.
            displayCategoryName = in.readString();
        }

        public static final Creator<CategoryListBean> CREATOR = new Creator<CategoryListBean>() {
            @Override
            public CategoryListBean createFromParcel(Parcel in) {
                return new CategoryListBean(in);
            }

            @Override
            public CategoryListBean[] newArray(int size) {
                return new CategoryListBean[size];
            }
        };

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCount() {
            return count;
        }

        public String getDisplayCategoryName() {
            return displayCategoryName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Stores the text without conversion; a later setCategoryName call overwrites it with the
         * converted raw name.
         */
        public void justSetDisplayCategoryName(String displayCategoryName) {
            this.displayCategoryName = displayCategoryName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            // Keeps the display name derived from the new raw name, so call order matters: set the
            // raw name first, then any custom display text.
            setDisplayCategoryName(categoryName);
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Despite its parameter name, this sets only the display name, converting the given text
         * with LanguageUtils.toDisplayText; categoryName is left unchanged.
         */
        public void setDisplayCategoryName(String categoryName) {
            this.displayCategoryName = LanguageUtils.toDisplayText(categoryName);
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count);
            // The boolean is written as one byte, 0x01 for true and 0x00 for false.
            dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
            dest.writeString(categoryId);
            dest.writeString(categoryName);
            dest.writeString(displayCategoryName);
        }
    }
}
