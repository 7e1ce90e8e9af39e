package com.obtaren.goods.bean;

/** A page of goods questions from consult (GoodsService.getGoodsFAQList); no screen reads it. */
public class GoodsZiXunJson {
}
