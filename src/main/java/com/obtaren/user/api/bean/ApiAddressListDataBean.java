/*
 * Holds the address list parsed from the reply. The field starts as an empty list, so it is empty
 * rather than null until setAddressList or the parser replaces it.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.Address;

import java.util.ArrayList;
import java.util.List;

/** Reply of member/address/list: the member's delivery addresses. */
public class ApiAddressListDataBean extends BaseApiDataBean {

    private List<Address> addressList = new ArrayList<>();

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }
}
