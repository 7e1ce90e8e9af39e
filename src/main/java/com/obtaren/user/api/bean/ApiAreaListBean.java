package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.Area;

import java.util.ArrayList;
import java.util.List;

/** Reply of area/listV2 and area/list: the child areas of the requested areaId. */
public class ApiAreaListBean extends BaseApiDataBean {

    /**
     * Starts as an empty list, but setAreaList can still put null here.
     */
    private List<Area> areaList = new ArrayList<>();

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }
}
