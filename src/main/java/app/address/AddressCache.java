/*
 * Keeps one Address as JSON via JsonUtils under a single fixed key: saveAddress overwrites it and
 * getAddress parses it back, possibly as null.
 */
package app.address;

import androidx.annotation.Nullable;

import com.obtaren.common.bean.Address;

import search.JsonUtils;

/* 保存地址和获取地址 */
public class AddressCache {

    private static final String KEY_GOODS_DETAIL_ADDRESS = "KEY_GOODS_DETAIL_ADDRESS";

    @Nullable
    public static Address getAddress() {
        return JsonUtils.parseJson(KEY_GOODS_DETAIL_ADDRESS, Address.class);
    }

    public static void saveAddress(Address address) {
        JsonUtils.storeJson(KEY_GOODS_DETAIL_ADDRESS, address);
    }

}
