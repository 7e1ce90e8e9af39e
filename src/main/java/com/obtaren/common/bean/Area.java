/*
 * Serializable area entry holding an id, a name and a selection flag, plus a display name that
 * setAreaName derives by passing the name through LanguageUtils.normalize.
 */
package com.obtaren.common.bean;

import java.io.Serializable;

import app.util.LanguageUtils;

public class Area implements Serializable {
    private int areaId;
    private String areaName;
    /**
     * Transient, so Java serialization skips it and a deserialized Area has a null display name
     * until a setter runs again.
     */
    private transient String displayAreaName;
    private boolean isSelected;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDisplayAreaName() {
        return displayAreaName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
        // The raw name stays in areaName; only the display copy is normalized.
        this.setDisplayAreaName(areaName);
    }

    public void setDisplayAreaName(String displayAreaName) {
        this.displayAreaName = LanguageUtils.normalize(displayAreaName);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
