package com.obtaren.goods.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.goods.bean.GoodsAttrVo;

import java.util.List;

/** The reply of goods/step2/v2/{commonId}: the goods description as text and image rows. */
public class ApiGoodsExtendsDetailDataBean extends BaseApiDataBean {
    /**
     * When the reply has no list or an empty one, DescFragment shows its no-data state.
     */
    private List<GoodsAttrVo> mobileBody;

    public List<GoodsAttrVo> getMobileBody() {
        return mobileBody;
    }

    public void setMobileBody(List<GoodsAttrVo> mobileBody) {
        this.mobileBody = mobileBody;
    }
}
