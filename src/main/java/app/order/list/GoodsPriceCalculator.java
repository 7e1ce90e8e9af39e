/*
 * Builds order request payloads and computes unit prices for goods. The buy-data helpers create
 * BuyData objects and serialize them with fastjson into a map under the key "buyData", ready to
 * send as request parameters. getVirtualGoodsBuyData instead returns a complete OrderRequestObj as
 * a JSON string. calculatePrice picks a quantity-tiered price, and its two wrappers return exactly
 * the same value.
 */
package app.order.list;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.common.bean.BaseGoodsBean;
import com.obtaren.common.bean.BuyData;
import com.obtaren.common.bean.GoodsSku;
import com.obtaren.order.bean.OrderRequestObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dealer.DealerMode;
import app.common.OrderTypeUtils;
import app.util.DateUtils;

public class GoodsPriceCalculator {

    /**
     * In dealer mode the id goes into the goods item id field, otherwise into the goods id field;
     * the other id field is left unset.
     */
    public static BuyData createBuyData(String goodsId, int buyNum) {
        BuyData buyData = new BuyData();
        buyData.setBuyNum(buyNum);
        if (DealerMode.isEnabled()) {
            buyData.setGoodsItemId(goodsId);
        } else {
            buyData.setGoodsId(goodsId);
        }
        return buyData;
    }

    public static HashMap<String, Object> buildBuyDataJson(String goodsId, int buyNum) {
        HashMap<String, Object> result = new HashMap<>();
        // The single BuyData is wrapped in an array, so the stored value is a JSON array string
        // rather than a nested map.
        result.put("buyData", JSON.toJSONString(new BuyData[]{createBuyData(goodsId, buyNum)}));
        return result;
    }

    public static HashMap<String, Object> buildGoodsParams(String goodsId, int buyNum) {
        return buildBuyDataJson(goodsId, buyNum);
    }

    /**
     * For goods modal 2, the highest tier whose threshold is positive and reached wins. With
     * batchNum1 10 and batchNum2 50, a quantity of 60 gives appPrice2, 20 gives appPrice1 and 5
     * gives appPrice0; a tier whose threshold is 0 is skipped. Any other modal returns the display
     * price, whatever the quantity.
     */
    public static long calculatePrice(BaseGoodsBean baseGoodsBean, int buyQuantity) {
        if (baseGoodsBean.getGoodsModal() == 2) {
            if (buyQuantity >= baseGoodsBean.getBatchNum2() && baseGoodsBean.getBatchNum2() > 0) {
                return baseGoodsBean.getAppPrice2();
            } else if (buyQuantity >= baseGoodsBean.getBatchNum1() && baseGoodsBean.getBatchNum1() > 0) {
                return baseGoodsBean.getAppPrice1();
            } else {
                return baseGoodsBean.getAppPrice0();
            }
        } else {
            return baseGoodsBean.getDisplayPrice();
        }
    }

    public static long calculateDisplayPrice(BaseGoodsBean baseGoodsBean, int buyQuantity) {
        return calculatePrice(baseGoodsBean, buyQuantity);
    }

    public static long calculateGoodsPrice(BaseGoodsBean baseGoodsBean, int buyQuantity) {
        return calculatePrice(baseGoodsBean, buyQuantity);
    }

    public static List<BuyData> buildShoppingCartBuyData(GoodsSku sku, int goodsNum, long dateTime) {
        // split drops trailing empty segments, so the spec value ids need a non-empty second
        // segment. "3#7" yields "7", while "3" or "3#" leaves a single element, and reading index
        // 1 then throws.
        String[] idArray = sku.getSpecValueIds().split("#");
        List<BuyData> buyDataList = new ArrayList<>();
        buyDataList.add(BuyData.getShoppingCartTakeOutBuyData(String.valueOf(sku.getGoodsId()), String.valueOf(sku.getGoodsId()), goodsNum, DateUtils.formatMillis(dateTime, "yyyy-MM-dd"), idArray[1]));
        return buyDataList;
    }

    public static HashMap<String, Object> buildShoppingCartJson(GoodsSku sku, int goodsNum, long dateTime) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("buyData", JSON.toJSONString(buildShoppingCartBuyData(sku, goodsNum, dateTime)));
        return result;
    }

    private static List<OrderRequestObj.Store> buildStoreList(String storeId, String goodsId, int buyNum, String voucherId) {
        List<OrderRequestObj.Store> result = new ArrayList<>();
        OrderRequestObj.Store store = new OrderRequestObj.Store();
        List<OrderRequestObj.Goods> goodsList = new ArrayList<>();
        OrderRequestObj.Goods goods = new OrderRequestObj.Goods();
        goods.setGoodsId(goodsId);
        goods.setBuyNum(buyNum);
        goodsList.add(goods);
        store.setVoucherId(voucherId);
        store.setGoodsList(goodsList);
        store.setStoreId(storeId);
        result.add(store);
        return result;
    }

    public static String getVirtualGoodsBuyData(int orderType, String storeId, String goodsId, int buyNum, String selectedVoucherId) {
        // An empty string means no order: it is returned when the goods id is missing or the
        // quantity is zero or less.
        if (TextUtils.isEmpty(goodsId) || buyNum <= 0) {
            return "";
        }
        OrderRequestObj orderRequestObj = new OrderRequestObj();
        orderRequestObj.setOrdersType(orderType);
        orderRequestObj.setAddressId("0");
        orderRequestObj.setIsCart("0");
        orderRequestObj.setPaymentTypeCode("online");
        orderRequestObj.setIsExistBundling("0");
        orderRequestObj.setStoreList(buildStoreList(storeId, goodsId, buyNum, selectedVoucherId));
        orderRequestObj.setPayPoints(0);
        orderRequestObj.setIsGame(OrderTypeUtils.isGame(orderType) ? "1" : "0");
        return JSON.toJSONString(orderRequestObj);
    }
}
