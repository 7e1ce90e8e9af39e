package com.obtaren.search.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.search.bean.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of search/attribute: the attributes the filter offers for one category.
 */
public class ApiSearchAttributeListBean extends BaseApiDataBean {
    /**
     * Starts empty, so the getter returns an empty list until a list is set.
     */
    private List<Attribute> attributeList = new ArrayList<>();

    public List<Attribute> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<Attribute> attributeList) {
        this.attributeList = attributeList;
    }
}
