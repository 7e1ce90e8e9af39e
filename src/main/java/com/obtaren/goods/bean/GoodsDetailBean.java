package com.obtaren.goods.bean;

/** The reply of goods/extend/{commonId} (GoodsService.getGoodsInfo); no screen reads it. */
public class GoodsDetailBean {
}
