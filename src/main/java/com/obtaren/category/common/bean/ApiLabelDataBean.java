/*
 * Models a label tree returned by an API call: a LabelList of Groups, each Group holding a list of
 * Child labels, and each Child holding nested Child labels to any depth. All three levels are
 * Parcelable so the tree can be passed between Android components, and each writeToParcel must
 * write fields in exactly the order its Parcel constructor reads them back. Name setters route the
 * name through LanguageUtils.translate to fill the display name, while the Parcel constructors
 * assign fields directly and do not translate again.
 */
package com.obtaren.category.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

public class ApiLabelDataBean extends BaseApiDataBean {
    private int version = 0;
    private LabelList labelList;

    public LabelList getLabelList() {
        return labelList;
    }

    public int getVersion() {
        return version;
    }

    public void setLabelList(LabelList labelList) {
        this.labelList = labelList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Wrapper around the group list; its parcel form is just that list written as a typed list.
     */
    public static class LabelList implements Parcelable {
        private List<Group> groupList;

        public LabelList() {

        }

        protected LabelList(Parcel in) {
            // Rebuilds each Group through Group.CREATOR, matching writeTypedList in writeToParcel;
            // a null list written there comes back as null.
            this.groupList = in.createTypedArrayList(Group.CREATOR);
        }

        public static final Parcelable.Creator<LabelList> CREATOR = new Creator<LabelList>() {
            @Override
            public LabelList createFromParcel(Parcel in) {
                return new LabelList(in);
            }

            @Override
            public LabelList[] newArray(int size) {
                return new LabelList[size];
            }
        };

        public List<Group> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<Group> groupList) {
            this.groupList = groupList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.groupList);
        }
    }

    public static class Group implements Parcelable {
        private String groupId;
        private String groupName;
        private String displayGroupName;
        private String imageUrl;
        private List<Child> labelTwoList;

        public Group() {

        }

        /**
         * Reads in the write order groupId, groupName, imageUrl, children, displayGroupName;
         * changing either side alone shifts every later read.
         */
        protected Group(Parcel in) {
            this.groupId = in.readString();
            this.groupName = in.readString();
            this.imageUrl = in.readString();
            this.labelTwoList = new ArrayList<>();
            // A fresh empty list is made first because readList only fills an existing list;
            // elements are restored with Child's class loader, matching writeList, and a null list
            // written on the other side arrives as this empty list.
            in.readList(labelTwoList, Child.class.getClassLoader());
            this.displayGroupName = in.readString();
        }

        public static final Parcelable.Creator<Group> CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel in) {
                return new Group(in);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };

        public String getDisplayGroupName() {
            return displayGroupName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<Child> getLabelTwoList() {
            return labelTwoList;
        }

        public void setDisplayGroupName(String displayGroupName) {
            // Stores the translated text, not the argument itself; setGroupName also calls this,
            // so whichever of the two setters runs last decides displayGroupName.
            this.displayGroupName = LanguageUtils.translate(displayGroupName);
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            // Mirrors the raw name into the display name, replacing any earlier display value.
            this.groupName = groupName;
            setDisplayGroupName(groupName);
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLabelTwoList(List<Child> labelTwoList) {
            this.labelTwoList = labelTwoList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor above field for field.
            dest.writeString(this.groupId);
            dest.writeString(this.groupName);
            dest.writeString(this.imageUrl);
            dest.writeList(this.labelTwoList);
            dest.writeString(this.displayGroupName);
        }
    }

    /**
     * One label node; childList makes the type recursive, so a Child may nest further Child
     * levels, each written and read by the same two methods.
     */
    public static class Child implements Parcelable {
        private String labelId;
        private String labelName;
        private String displayLabelName;
        private String imageUrl;
        private String noImageUrl;
        private List<Child> childList;

        public Child() {

        }

        /**
         * Unlike Group, the display name is read third, right after the raw name, matching the
         * write order in writeToParcel below.
         */
        protected Child(Parcel in) {
            this.labelId = in.readString();
            this.labelName = in.readString();
            this.displayLabelName = in.readString();
            this.imageUrl = in.readString();
            this.noImageUrl = in.readString();
            // Recurses through this class's own CREATOR for each nested child; a null childList
            // round-trips as null.
            this.childList = in.createTypedArrayList(CREATOR);
        }

        public static final Parcelable.Creator<Child> CREATOR = new Parcelable.Creator<Child>() {
            @Override
            public Child createFromParcel(Parcel source) {
                return new Child(source);
            }

            @Override
            public Child[] newArray(int size) {
                return new Child[size];
            }
        };

        public List<Child> getChildList() {
            return childList;
        }

        public String getDisplayLabelName() {
            return displayLabelName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getNoImageUrl() {
            return noImageUrl;
        }

        public void setChildList(List<Child> childList) {
            this.childList = childList;
        }

        public void setDisplayLabelName(String displayLabelName) {
            // Same rule as in Group: the stored value is the translation, and setLabelName
            // overwrites it through this method.
            this.displayLabelName = LanguageUtils.translate(displayLabelName);
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
            setDisplayLabelName(labelName);
        }

        public void setNoImageUrl(String noImageUrl) {
            this.noImageUrl = noImageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.labelId);
            dest.writeString(this.labelName);
            dest.writeString(this.displayLabelName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.noImageUrl);
            // Written last as a typed list, matching createTypedArrayList at the end of the Parcel
            // constructor.
            dest.writeTypedList(this.childList);
        }
    }
}
