/*
 * Describes one spec dimension of a goods item: its id, its localized name and its list of values.
 * The values arrive as a JSON array string and are parsed with fastjson. It is parcelled as id,
 * then name, then the value list.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LanguageUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SpecJsonVo implements Parcelable {

    private int specId;
    private List<SpecValueListVo> specValueList = new ArrayList<>();
    private String specName;

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public List<SpecValueListVo> getSpecValueList() {
        return specValueList;
    }

    /**
     * A null or empty string keeps the current list, which starts empty; otherwise the list is
     * replaced by the parsed result.
     */
    public void setSpecValueList(String specValueJson) {
        if (TextUtils.isEmpty(specValueJson)) {
            return;
        }
        this.specValueList = JSON.parseArray(specValueJson, SpecValueListVo.class);
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = LanguageUtils.localize(specName);
    }

    public SpecJsonVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.specId);
        dest.writeString(this.specName);
        dest.writeList(this.specValueList);
    }

    protected SpecJsonVo(Parcel in) {
        this.specId = in.readInt();
        this.specName = in.readString();
        // readList appends into the list it is given, so a fresh list is created first. If a null
        // list was written, nothing is appended and the field ends up empty rather than null.
        this.specValueList = new ArrayList<>();
        in.readList(this.specValueList, SpecValueListVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpecJsonVo> CREATOR = new Parcelable.Creator<SpecJsonVo>() {
        @Override
        public SpecJsonVo createFromParcel(Parcel source) {
            return new SpecJsonVo(source);
        }

        @Override
        public SpecJsonVo[] newArray(int size) {
            return new SpecJsonVo[size];
        }
    };
}
