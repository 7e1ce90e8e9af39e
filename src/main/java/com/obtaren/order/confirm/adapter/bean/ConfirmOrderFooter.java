/*
 * Models one store's footer on the order confirmation list: the goods subtotal, freight,
 * surcharge, tariff, the chosen Conform offer and voucher, and the resulting total.
 * getConfirmOrderFooter fills the amounts from a BuyStoreVo, picks the default offer and voucher,
 * then computes totalPrice. totalPrice is a stored field that no setter updates, so
 * calculateStoreGoodsTotalPrice has to run again after any amount or selection changes. Dealer
 * mode decides whether the storehouse id is copied and what getDiscountTotalPrice returns, and
 * DealerMode.isSubtractDiscount decides whether the selections reduce the total.
 */
package com.obtaren.order.confirm.adapter.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.BuyStoreVo;
import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.VoucherVo;
import com.obtaren.order.bean.Order;

import java.util.List;

import app.util.HashCache;

/**
 * 订单确认页里的footer（eg 各种优惠/费用以及总价）
 */

public class ConfirmOrderFooter extends Order implements MultiItemEntity {

  public static final String TYPE = "TYPE_CONFIRM_ORDER_FOOTER_ITEM";

  private List<VoucherVo> voucherVoList;
  private List<Conform> conformList;

  private VoucherVo selectedVoucher = null;
  private Conform selectedConform = null;

  private Long subTotalPrice;

  private String deliveryTime;

  public static ConfirmOrderFooter getConfirmOrderFooter(BuyStoreVo buyStoreVo) {
    ConfirmOrderFooter confirmOrderFooter = new ConfirmOrderFooter();

    confirmOrderFooter.setStoreId(buyStoreVo.getStoreId());
    confirmOrderFooter.setFreightAmount(buyStoreVo.getFreightAmount());
    confirmOrderFooter.setTariff(buyStoreVo.getTariff());
    confirmOrderFooter.setSubTotalPrice(buyStoreVo.getBuyItemAmount());
    if (DealerMode.isDealerMode()) {
      confirmOrderFooter.setStorehouseId(buyStoreVo.getStorehouseId());
    }

    // On this fresh instance conformList and voucherVoList are still null, so both default pickers
    // return null here and the first total is computed with no offer and no voucher.
    confirmOrderFooter.setSelectedConform(getDefaultSelectedConform(confirmOrderFooter.conformList));
    confirmOrderFooter.setSelectedVoucher(getDefaultSelectedVoucher(confirmOrderFooter.voucherVoList));

    // Runs after the selections are set because the total reads them. The subtotal, the tariff and
    // the freight (when no free-freight offer is selected) are unboxed in the sum, so they must be
    // non-null.
    confirmOrderFooter.calculateStoreGoodsTotalPrice();
    confirmOrderFooter.setDeliveryTime(buyStoreVo.getDeliveryTime());
    return confirmOrderFooter;
  }

  private Long freightAmount;

  /**
   * Primitive, so it starts at 0; the factory never sets it.
   */
  private long surcharge;//附加费
  private Long totalPrice;

  private Long tariff;//关税

  /**
   * Picks the offer with the largest conform price, and ties keep the earlier one: prices 500,
   * 800, 800 give the first 800. An empty list returns null, as does a null one.
   */
  public static Conform getDefaultSelectedConform(List<Conform> conformList) {
    if (conformList == null) {
      return null;
    }
    Conform selectDefaultConform = null;
    for (Conform conform : conformList) {
      if (selectDefaultConform == null) {
        selectDefaultConform = conform;
        continue;
      }
      if (conform.getConformPrice().compareTo(selectDefaultConform.getConformPrice()) > 0) { // 获取减免最多的
        selectDefaultConform = conform;
      }
    }
    return selectDefaultConform;
  }

  /**
   * Picks the voucher with the largest price in the same way: ties keep the earlier one, and an
   * empty or null list gives null.
   */
  public static VoucherVo getDefaultSelectedVoucher(List<VoucherVo> voucherVoList) {
    if (voucherVoList == null) {
      return null;
    }
    VoucherVo selectDefaultVoucherVo = null;
    for (VoucherVo voucherVo : voucherVoList) {
      if (selectDefaultVoucherVo == null) {
        selectDefaultVoucherVo = voucherVo;
        continue;
      }
      if (voucherVo.getPrice().compareTo(selectDefaultVoucherVo.getPrice()) > 0) {
        selectDefaultVoucherVo = voucherVo;
      }
    }
    return selectDefaultVoucherVo;
  }

  // 合计 = 商品金额合计 - 折扣（按需） + 运费（包邮时不计） + 附加费 + 关税
  public void calculateStoreGoodsTotalPrice() {
    // Example with discounts subtracted: subtotal 10000, voucher 1000, offer 500, freight 800 (not
    // free), surcharge 0, tariff 200 gives 10000-1000-500+800+0+200 = 9500. The goods amount here
    // is not clamped at 0.
    Long tempTotalPrice = 0L;

    Long tempGoodsAmount = tempTotalPrice + subTotalPrice;
    if (DealerMode.isSubtractDiscount()) {
      tempGoodsAmount -= (selectedVoucher == null ? 0 : selectedVoucher.getPrice());
    }
    if (DealerMode.isSubtractDiscount()) {
      tempGoodsAmount -= selectedConform == null ? 0 : selectedConform.getConformPrice();
    }

    Long tempFreightAmount = 0L;
    // Freight is dropped only when an offer is selected and its isFreeFreight value is non-zero.
    if (selectedConform == null || selectedConform.getIsFreeFreight() == 0) {
      // 不包邮
      tempFreightAmount = freightAmount;
    }
    Long tempSurcharge = surcharge;
    Long tempTariff = tariff;
    tempTotalPrice = tempGoodsAmount + tempFreightAmount + tempSurcharge + tempTariff;
    totalPrice = tempTotalPrice;
  }

  public List<Conform> getConformList() {
    return conformList;
  }

  /**
   * Subtracts the given offer and voucher from the subtotal whatever the mode, ignoring the stored
   * selections and clamping at 0; for example 3000-2000-1500 = -500 becomes 0. Freight, surcharge
   * and tariff are not included.
   */
  public Long getDealerStoreDiscountTotalPrice(Conform conform, VoucherVo voucherVo) {
    long tempTotalPrice = 0;

    tempTotalPrice += subTotalPrice;
    if (conform != null) {
      tempTotalPrice -= conform.getConformPrice();
    }
    if (voucherVo != null) {
      tempTotalPrice -= voucherVo.getPrice();
    }
    if (tempTotalPrice < 0) {
      tempTotalPrice = 0;
    }
    return tempTotalPrice;
  }

  public String getDeliveryTime() {
    return deliveryTime;
  }

  public Long getDiscountTotalPrice() {
    // In dealer mode both arguments are null, so the result is just the subtotal, clamped at 0.
    if (DealerMode.isDealerMode()) {
      return getDealerStoreDiscountTotalPrice(null, null);
    }
    Long tempTotalPrice = 0L;

    // Outside dealer mode the current selections are subtracted unconditionally, with no
    // isSubtractDiscount check, and the result is clamped at 0.
    tempTotalPrice += subTotalPrice;
    if (selectedConform != null) {
      tempTotalPrice -= selectedConform.getConformPrice();
    }
    if (selectedVoucher != null) {
      tempTotalPrice -= selectedVoucher.getPrice();
    }
    if (tempTotalPrice < 0) {
      tempTotalPrice = 0L;
    }
    return tempTotalPrice;
  }

  public Long getFreightAmount() {
    return freightAmount;
  }

  @Override
  public int getItemType() {
    return HashCache.getHashCode(TYPE);
  }

  public Conform getSelectedConform() {
    return selectedConform;
  }

  public VoucherVo getSelectedVoucher() {
    return selectedVoucher;
  }

  public Long getSubTotalPrice() {
    return subTotalPrice;
  }

  public long getSurcharge() {
    return surcharge;
  }

  public Long getTariff() {
    return tariff;
  }

  public Long getTotalPrice() {
    return totalPrice;
  }

  public List<VoucherVo> getVoucherVoList() {
    return voucherVoList;
  }

  public void setConformList(List<Conform> conformList) {
    this.conformList = conformList;
  }

  public void setDeliveryTime(String deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  public void setFreightAmount(Long freightAmount) {
    this.freightAmount = freightAmount;
  }

  public void setSelectedConform(Conform selectedConform) {
    this.selectedConform = selectedConform;
  }

  public void setSelectedVoucher(VoucherVo selectedVoucher) {
    this.selectedVoucher = selectedVoucher;
  }

  public void setSubTotalPrice(Long subTotalPrice) {
    this.subTotalPrice = subTotalPrice;
  }

  public void setSurcharge(long surcharge) {
    this.surcharge = surcharge;
  }

  public void setTariff(Long tariff) {
    this.tariff = tariff;
  }

  public void setTotalPrice(Long totalPrice) {
    this.totalPrice = totalPrice;
  }

  public void setVoucherVoList(List<VoucherVo> voucherVoList) {
    this.voucherVoList = voucherVoList;
  }

}
