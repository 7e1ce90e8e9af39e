/*
 * Builds one footer item for a store in the order-detail list from an OrdersVo, copying store and
 * order identity into the Order base class and filling the price, tax and fee amounts.
 * getOrderDetailStoreFooter picks one of two paths by store id. When isDealerStore is true, each
 * amount is the sum over the sub-orders in getOrdersList; otherwise each is copied from the
 * OrdersVo itself. The instance serves as a MultiItemEntity whose item type is derived from the
 * TYPE string.
 */
package com.obtaren.order.detail.adapter.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.order.bean.Order;
import com.obtaren.order.bean.OrdersGoodsVo;
import com.obtaren.order.bean.OrdersVo;

import java.util.List;

import app.util.HashCache;

public class OrderDetailStoreFooter extends Order implements MultiItemEntity {

    /**
     * Hashed through HashCache in getItemType; the multi-item adapter tells footer items apart by
     * that int, so changing the string changes the type value.
     */
    public static final String TYPE = "TYPE_DETAIL_ORDER_STORE_FOOTER_ITEM";

    /**
     * Like the other boxed amount fields, this stays null on an instance made with the constructor
     * until a setter or the factory fills it.
     */
    private Long conformPrice;

    private List<OrdersGoodsVo> ordersGoodsVoList;

    /**
     * 折扣券
     */
    private Long voucherPrice;
    /**
     * 官网红包
     */
    private Long redPackageAmount;
    /**
     * 积分
     */
    private Long payPointsAmount;
    /**
     * 消费税
     */
    private Long consumptionTax;
    /**
     * 关税
     */
    private Long tariff;
    /**
     * 运费
     */
    private Long freightAmount;
    /**
     * 订单总金额
     */
    private Long totalAmount;
    /**
     * 商品总价
     */
    private Long subTotalPrice;
    /**
     * 附加费
     */
    private long surcharge = 0;
    /**
     * 卖家电话
     */
    private String storePhone = "";

    public static OrderDetailStoreFooter getOrderDetailStoreFooter(OrdersVo ordersVo) {
        OrderDetailStoreFooter orderStoreFooter = new OrderDetailStoreFooter();
        orderStoreFooter.ordersGoodsVoList = ordersVo.getOrdersGoodsVoList();
        // Overwrites the empty-string default with whatever ordersVo returns.
        orderStoreFooter.storePhone = ordersVo.getStorePhone();
        orderStoreFooter.setStoreName(ordersVo.getStoreName());
        orderStoreFooter.setStoreId(ordersVo.getStoreId());
        // The Order base keeps the order id as text, so the id is converted with String.valueOf.
        orderStoreFooter.setOrderId(String.valueOf(ordersVo.getOrdersId()));
        orderStoreFooter.setOrderType(ordersVo.getOrdersType());

        if (DealerMode.isDealerStore(ordersVo.getStoreId())) {
            // The Long fields start as null, and += on a null Long throws NullPointerException
            // while unboxing, so each is zeroed before summing.
            orderStoreFooter.conformPrice = 0L;
            orderStoreFooter.voucherPrice = 0L;
            orderStoreFooter.redPackageAmount = 0L;
            orderStoreFooter.payPointsAmount = 0L;
            orderStoreFooter.consumptionTax = 0L;
            orderStoreFooter.tariff = 0L;
            orderStoreFooter.freightAmount = 0L;
            orderStoreFooter.totalAmount = 0L;
            orderStoreFooter.subTotalPrice = 0L;

            // Each sub-order adds its values; for example, sub-orders with freight 500 and 300
            // give freightAmount 800. totalAmount sums getOrdersAmount and subTotalPrice sums
            // getBuyItemAmount. An empty list leaves every amount at zero.
            for (OrdersVo orders : ordersVo.getOrdersList()) {
                orderStoreFooter.conformPrice += orders.getConformPrice();
                orderStoreFooter.voucherPrice += orders.getVoucherPrice();
                orderStoreFooter.redPackageAmount += orders.getRedPackageAmount();
                orderStoreFooter.payPointsAmount += orders.getPayPointsAmount();
                orderStoreFooter.consumptionTax += orders.getConsumptionTax();
                orderStoreFooter.tariff += orders.getTariff();
                orderStoreFooter.freightAmount += orders.getFreightAmount();
                orderStoreFooter.totalAmount += orders.getOrdersAmount();
                orderStoreFooter.subTotalPrice += orders.getBuyItemAmount();
                orderStoreFooter.surcharge += orders.getSurcharge();
            }
        } else {
            // Copies the store-level values as returned, mapping getOrdersAmount to totalAmount
            // and getBuyItemAmount to subTotalPrice; getOrdersList is not read on this path.
            orderStoreFooter.conformPrice = ordersVo.getConformPrice();
            orderStoreFooter.voucherPrice = ordersVo.getVoucherPrice();
            orderStoreFooter.redPackageAmount = ordersVo.getRedPackageAmount();
            orderStoreFooter.payPointsAmount = ordersVo.getPayPointsAmount();
            orderStoreFooter.consumptionTax = ordersVo.getConsumptionTax();
            orderStoreFooter.tariff = ordersVo.getTariff();
            orderStoreFooter.freightAmount = ordersVo.getFreightAmount();
            orderStoreFooter.totalAmount = ordersVo.getOrdersAmount();
            orderStoreFooter.subTotalPrice = ordersVo.getBuyItemAmount();
            orderStoreFooter.surcharge = ordersVo.getSurcharge();
        }

        return orderStoreFooter;
    }

    public Long getConformPrice() {
        return conformPrice;
    }

    public void setConformPrice(Long conformPrice) {
        this.conformPrice = conformPrice;
    }

    public Long getConsumptionTax() {
        return consumptionTax;
    }

    public void setConsumptionTax(Long consumptionTax) {
        this.consumptionTax = consumptionTax;
    }

    public Long getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(Long freightAmount) {
        this.freightAmount = freightAmount;
    }

    /**
     * Computed from the constant TYPE rather than instance state, so it does not depend on which
     * order or store the footer holds.
     */
    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }

    public void setOrdersGoodsVoList(List<OrdersGoodsVo> ordersGoodsVoList) {
        this.ordersGoodsVoList = ordersGoodsVoList;
    }

    public Long getPayPointsAmount() {
        return payPointsAmount;
    }

    public void setPayPointsAmount(Long payPointsAmount) {
        this.payPointsAmount = payPointsAmount;
    }

    public Long getRedPackageAmount() {
        return redPackageAmount;
    }

    public void setRedPackageAmount(Long redPackageAmount) {
        this.redPackageAmount = redPackageAmount;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public Long getSubTotalPrice() {
        return subTotalPrice;
    }

    public void setSubTotalPrice(Long subTotalPrice) {
        this.subTotalPrice = subTotalPrice;
    }

    /**
     * Returns a primitive, so unlike the other amount getters it never yields null.
     */
    public long getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(long surcharge) {
        this.surcharge = surcharge;
    }

    public Long getTariff() {
        return tariff;
    }

    public void setTariff(Long tariff) {
        this.tariff = tariff;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(Long voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

}
