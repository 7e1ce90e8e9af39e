/*
 * Holds one take-out scheduling entry for a list row: the delivery date string, its parsed time
 * value, the meal time slot and the quantity. Three static factories copy these fields from a cart
 * date entry, a cart goods item or an ordered goods record, and only the last of them also copies
 * an order id. The date setter both stores the string and recomputes riceBoxTimeSecond, so both
 * factories and callers set the date through it.
 */
package com.obtaren.order.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.BuyGoodsItemVo;

import app.util.DateUtils;
import app.util.HashCache;

public class TakeOutSpec extends Order implements MultiItemEntity {

    public static final String TYPE = "TYPE_ORDER_TAKE_OUT_SPEC_ITEM";

    private String riceBoxTime = "";//预约送货的日期，格式为yyyy-MM-dd

    /**
     * Holds Date.getTime() of the parsed riceBoxTime, which is milliseconds, or 0 when the date
     * string is empty; it has no setter of its own.
     */
    private long riceBoxTimeSecond = 0;

    private int mealType = 0;//预约送货的时间段，默认值为0

    private int buyNum = 0;//下单数量

    public static TakeOutSpec getTakeOutSpec(BuyGoodsItemVo.TakeOutDate takeOutDate) {
        TakeOutSpec takeOutSpec = new TakeOutSpec();
        takeOutSpec.setBuyNum(takeOutDate.getBuyNum());
        takeOutSpec.setRiceBoxTime(takeOutDate.getRiceBoxTime());
        takeOutSpec.setMealType(takeOutDate.getMealType());
        return takeOutSpec;
    }

    public static TakeOutSpec getTakeOutSpec(BuyGoodsItemVo buyGoodsItemVo) {
        TakeOutSpec takeOutSpec = new TakeOutSpec();
        takeOutSpec.setBuyNum(buyGoodsItemVo.getBuyNum());
        takeOutSpec.setRiceBoxTime(buyGoodsItemVo.getRiceBoxTime());
        takeOutSpec.setMealType(buyGoodsItemVo.getMealType());
        return takeOutSpec;
    }

    public static TakeOutSpec getTakeOutSpec(OrdersGoodsVo ordersGoodsVo) {
        TakeOutSpec takeOutSpec = new TakeOutSpec();
        // The order id comes in as a number and is stored as its decimal string.
        takeOutSpec.setOrderId(String.valueOf(ordersGoodsVo.getOrdersId()));
        takeOutSpec.setBuyNum(ordersGoodsVo.getBuyNum());
        takeOutSpec.setRiceBoxTime(ordersGoodsVo.getRiceBoxTime());
        takeOutSpec.setMealType(ordersGoodsVo.getMealType());
        return takeOutSpec;
    }

    public int getBuyNum() {
        return buyNum;
    }

    @Override
    public int getItemType() {
        // The multi-item adapter tells this row kind apart by the value HashCache derives from
        // TYPE.
        return HashCache.getHashCode(TYPE);
    }

    public int getMealType() {
        return mealType;
    }

    public String getRiceBoxTime() {
        return riceBoxTime;
    }

    public long getRiceBoxTimeSecond() {
        return riceBoxTimeSecond;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setRiceBoxTime(String riceBoxTime) {
        this.riceBoxTime = riceBoxTime;
        // A null or empty date resets the time value to 0, so no value from an earlier date is
        // left behind.
        if (TextUtils.isEmpty(riceBoxTime)) {
            riceBoxTimeSecond = 0;
            return;
        }
        // If parsing throws, the exception is swallowed and riceBoxTimeSecond keeps its previous
        // value while riceBoxTime already holds the new string.
        try {
            riceBoxTimeSecond = DateUtils.parseDate(riceBoxTime, "yyyy-MM-dd").getTime();
        } catch (Exception e) {
        }
    }

}
