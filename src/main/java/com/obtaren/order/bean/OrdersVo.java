/*
 * Holds one order as an Android Parcelable bean, including nested sub-orders, goods lines, gifts
 * and takeaway specs, and turns its first goods line into print beans for card-password,
 * mobile-recharge and data-recharge receipts. The parcel constructor and writeToParcel must handle
 * the fields in the same sequence, because a Parcel is read back by position alone; CREATOR ties
 * the two together and is also reused for the nested ordersList. Several name and address setters
 * store the output of LanguageUtils.convert rather than the raw argument, while the parcel path
 * copies values as they are. setTakeawayDate parses a JSON array and sorts the result in place.
 */
package com.obtaren.order.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.common.bean.GoodsGift;
import com.obtaren.printer.bean.CardPasswordPrintBean;
import com.obtaren.printer.bean.FlowRechargePrintBean;
import com.obtaren.printer.bean.MobileRechargePrintBean;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

public class OrdersVo implements Parcelable {
    /**
     * Sub-orders of the same type; writeTypedList and createTypedArrayList with OrdersVo.CREATOR
     * carry the whole nested tree through a parcel recursively.
     */
    private List<OrdersVo> ordersList;
    private List<OrdersGoodsVo> ordersGoodsVoList;
    private List<GoodsGift> ordersGiftVoList;
    /**
     * Starts as an empty list, unlike ordersGiftVoList, but setOrdersGiftVoAll and the parcel
     * constructor replace the instance, so callers keep no reference to this default.
     */
    private List<GoodsGift> ordersGiftVoAll = new ArrayList<>();
    /**
     * Starts empty; setTakeawayDate replaces it with parsed, sorted JSON content, or with null
     * when parsing yields null.
     */
    private List<TakeOutSpec> takeawayDate = new ArrayList<>();
    private int ordersId;
    private long ordersSn;
    private String paymentTypeCode;
    private int ordersState;
    private int ordersCode;
    private String ordersStateName;
    private String images;
    private int parentId;
    private int payId;
    private String storeId;
    private String storeName;
    private String storehouseName;
    private String storehouseId;
    private String storePhone;
    private int memberId;
    private String memberName;
    private String receiverAreaInfo;
    private String receiverAddress;
    private String receiverPhone;
    private String receiverName;
    private String createTime;
    private String outOrdersSn;
    private String paymentTime;
    private String sendTime;
    private String cancelTime;
    private String finishTime;
    private Long ordersAmount;
    private Long mergeOrdersAmount;
    private String ordersInfoUrl;
    private Long buyItemAmount;
    private Long freightAmount;
    /**
     * The only primitive long amount, so it can never be null and is parceled with writeLong
     * instead of writeValue.
     */
    private long surcharge = 0L;
    private Long taxTotal;
    private Long tariff;
    private Long consumptionTax;
    private int evaluationState;
    private int evaluationAppendState;
    private String shipSn;
    private String ladingCode;
    private String shipCode;
    private String shipUrl;
    private String rechargeMobile;
    private int ordersType;
    /**
     * Defaults to 0 but the setter accepts null, and writeValue/readValue keep a null through the
     * parcel; the same holds for conformPrice, voucherPrice, redPackageAmount and payPointsAmount.
     */
    private Long limitAmount = 0L;
    private Long conformPrice = 0L;
    private String pwd;
    private String pwdDeadline;
    private Long voucherPrice = 0L;
    private Long redPackageAmount = 0L;
    private Long payPointsAmount = 0L;
    private String expectedDelivery;
    private int splitNum;
    private int deleteState;
    private int ordersDeliveryStatus;
    private int isChildOrders;
    private String childOrdersId;
    private Integer isSplit;

    public OrdersVo() {
    }

    /**
     * Each read mirrors one write in writeToParcel at the same position, starting with
     * rechargeMobile; adding, removing or moving a field on one side only shifts every later read
     * onto the wrong bytes. Values are assigned directly, so the LanguageUtils conversions in the
     * setters are not applied here.
     */
    protected OrdersVo(Parcel in) {
        rechargeMobile = in.readString();
        ordersList = in.createTypedArrayList(OrdersVo.CREATOR);
        ordersGoodsVoList = in.createTypedArrayList(OrdersGoodsVo.CREATOR);
        ordersGiftVoList = in.createTypedArrayList(GoodsGift.CREATOR);
        ordersGiftVoAll = in.createTypedArrayList(GoodsGift.CREATOR);
        // readList fills a list it is given instead of creating one, so a fresh list is needed
        // before the call.
        takeawayDate = new ArrayList<>();
        in.readList(takeawayDate, TakeOutSpec.class.getClassLoader());
        paymentTypeCode = in.readString();
        ordersId = in.readInt();
        ordersSn = in.readLong();
        ordersState = in.readInt();
        ordersCode = in.readInt();
        ordersStateName = in.readString();
        images = in.readString();
        parentId = in.readInt();
        payId = in.readInt();
        storeId = in.readString();
        storeName = in.readString();
        storehouseName = in.readString();
        storehouseId = in.readString();
        storePhone = in.readString();
        memberId = in.readInt();
        memberName = in.readString();
        receiverAreaInfo = in.readString();
        receiverAddress = in.readString();
        receiverPhone = in.readString();
        receiverName = in.readString();
        createTime = in.readString();
        outOrdersSn = in.readString();
        paymentTime = in.readString();
        sendTime = in.readString();
        cancelTime = in.readString();
        finishTime = in.readString();
        // readValue returns a boxed Long or null, matching writeValue, so an amount that was null
        // before parceling comes back null, not 0.
        ordersAmount = (Long) in.readValue(Long.class.getClassLoader());
        mergeOrdersAmount = (Long) in.readValue(Long.class.getClassLoader());
        ordersInfoUrl = in.readString();
        buyItemAmount = (Long) in.readValue(Long.class.getClassLoader());
        freightAmount = (Long) in.readValue(Long.class.getClassLoader());
        // Paired with writeLong in writeToParcel; switching either side to writeValue/readValue
        // alone would desynchronise every field after it.
        surcharge = in.readLong();
        taxTotal = (Long) in.readValue(Long.class.getClassLoader());
        tariff = (Long) in.readValue(Long.class.getClassLoader());
        consumptionTax = (Long) in.readValue(Long.class.getClassLoader());
        evaluationState = in.readInt();
        evaluationAppendState = in.readInt();
        shipSn = in.readString();
        ladingCode = in.readString();
        shipCode = in.readString();
        shipUrl = in.readString();
        ordersType = in.readInt();
        limitAmount = (Long) in.readValue(Long.class.getClassLoader());
        conformPrice = (Long) in.readValue(Long.class.getClassLoader());
        pwd = in.readString();
        pwdDeadline = in.readString();
        voucherPrice = (Long) in.readValue(Long.class.getClassLoader());
        redPackageAmount = (Long) in.readValue(Long.class.getClassLoader());
        payPointsAmount = (Long) in.readValue(Long.class.getClassLoader());
        expectedDelivery = in.readString();
        splitNum = in.readInt();
        deleteState = in.readInt();
        ordersDeliveryStatus = in.readInt();
        isChildOrders = in.readInt();
        childOrdersId = in.readString();
        // Last field read, matching the final writeValue(isSplit); new fields must be added at the
        // same position on both sides.
        isSplit = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel; the constructor also passes it to
     * createTypedArrayList to rebuild ordersList.
     */
    public static final Creator<OrdersVo> CREATOR = new Creator<OrdersVo>() {
        @Override
        public OrdersVo createFromParcel(Parcel in) {
            return new OrdersVo(in);
        }

        @Override
        public OrdersVo[] newArray(int size) {
            return new OrdersVo[size];
        }
    };

    public List<TakeOutSpec> getTakeawayDate() {
        return takeawayDate;
    }

    public List<GoodsGift> getOrdersGiftVoAll() {
        return ordersGiftVoAll;
    }

    public void setOrdersGiftVoAll(List<GoodsGift> ordersGiftVoAll) {
        this.ordersGiftVoAll = ordersGiftVoAll;
    }

    public List<GoodsGift> getOrdersGiftVoList() {
        return ordersGiftVoList;
    }

    public void setOrdersGiftVoList(List<GoodsGift> ordersGiftVoList) {
        this.ordersGiftVoList = ordersGiftVoList;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }

    public void setOrdersGoodsVoList(List<OrdersGoodsVo> ordersGoodsVoList) {
        this.ordersGoodsVoList = ordersGoodsVoList;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public long getOrdersSn() {
        return ordersSn;
    }

    public void setOrdersSn(long ordersSn) {
        this.ordersSn = ordersSn;
    }

    public int getOrdersState() {
        return ordersState;
    }

    public void setOrdersState(int ordersState) {
        this.ordersState = ordersState;
    }

    public int getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(int ordersCode) {
        this.ordersCode = ordersCode;
    }

    public String getOrdersStateName() {
        return ordersStateName;
    }

    public void setOrdersStateName(String ordersStateName) {
        // Stores the converted text, so getOrdersStateName returns the LanguageUtils result, not
        // the argument as passed; storeName, memberName and the receiver fields behave the same
        // way.
        this.ordersStateName = LanguageUtils.convert(ordersStateName);
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = LanguageUtils.convert(storeName);
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = storehouseName;
    }

    public String getStorehouseId() {
        return storehouseId;
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = LanguageUtils.convert(memberName);
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }
    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getReceiverAreaInfo() {
        return receiverAreaInfo;
    }

    public void setReceiverAreaInfo(String receiverAreaInfo) {
        this.receiverAreaInfo = LanguageUtils.convert(receiverAreaInfo);
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = LanguageUtils.convert(receiverAddress);
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = LanguageUtils.convert(receiverName);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOutOrdersSn() {
        return outOrdersSn;
    }

    public void setOutOrdersSn(String outOrdersSn) {
        this.outOrdersSn = outOrdersSn;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public Long getOrdersAmount() {
        return ordersAmount;
    }

    public void setOrdersAmount(Long ordersAmount) {
        this.ordersAmount = ordersAmount;
    }

    public Long getMergeOrdersAmount() {
        return mergeOrdersAmount;
    }

    public void setMergeOrdersAmount(Long mergeOrdersAmount) {
        this.mergeOrdersAmount = mergeOrdersAmount;
    }

    public String getOrdersInfoUrl() {
        return ordersInfoUrl;
    }

    public void setOrdersInfoUrl(String ordersInfoUrl) {
        this.ordersInfoUrl = ordersInfoUrl;
    }

    public Long getBuyItemAmount() {
        return buyItemAmount;
    }

    public void setBuyItemAmount(Long buyItemAmount) {
        this.buyItemAmount = buyItemAmount;
    }

    public Long getFreightAmount() {
        // A null freight amount is replaced by 0 and stored, so after the first call the field is
        // non-null and is also parceled as 0.
        if (freightAmount == null) {
            freightAmount = 0L;
        }
        return freightAmount;
    }

    public void setFreightAmount(Long freightAmount) {
        this.freightAmount = freightAmount;
    }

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

    public Long getConsumptionTax() {
        return consumptionTax;
    }

    public void setConsumptionTax(Long consumptionTax) {
        this.consumptionTax = consumptionTax;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(int evaluationState) {
        this.evaluationState = evaluationState;
    }

    public int getEvaluationAppendState() {
        return evaluationAppendState;
    }

    public void setEvaluationAppendState(int evaluationAppendState) {
        this.evaluationAppendState = evaluationAppendState;
    }

    public String getShipSn() {
        return shipSn;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }

    public String getLadingCode() {
        return ladingCode;
    }

    public void setLadingCode(String ladingCode) {
        this.ladingCode = ladingCode;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getShipUrl() {
        return shipUrl;
    }

    public void setShipUrl(String shipUrl) {
        this.shipUrl = shipUrl;
    }

    public Long getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(Long limitAmount) {
        this.limitAmount = limitAmount;
    }

    public Long getConformPrice() {
        return conformPrice;
    }

    public void setConformPrice(Long conformPrice) {
        this.conformPrice = conformPrice;
    }

    public String getRechargeMobile() {
        return rechargeMobile;
    }

    public void setRechargeMobile(String rechargeMobile) {
        this.rechargeMobile = rechargeMobile;
    }

    public Long getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(Long voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public Long getRedPackageAmount() {
        return redPackageAmount;
    }

    public void setRedPackageAmount(Long redPackageAmount) {
        this.redPackageAmount = redPackageAmount;
    }

    public Long getPayPointsAmount() {
        return payPointsAmount;
    }

    public void setPayPointsAmount(Long payPointsAmount) {
        this.payPointsAmount = payPointsAmount;
    }

    public int getOrdersType() {
        return ordersType;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwdDeadline() {
        return pwdDeadline;
    }

    public void setPwdDeadline(String pwdDeadline) {
        this.pwdDeadline = pwdDeadline;
    }

    /**
     * Requires a non-null gameJson, a non-empty goods list and a non-null goodsFullSpecs on its
     * first entry; only that first goods line is printed, and the card field comes from
     * gameJson.getPwd().
     */
    public CardPasswordPrintBean getCardPasswordPrintBean(GameJson gameJson) {
        CardPasswordPrintBean cardPasswordPrintBean = new CardPasswordPrintBean();
        cardPasswordPrintBean.setOrderSn(String.valueOf(getOrdersSn()));
        cardPasswordPrintBean.setMemberName(getMemberName());
        cardPasswordPrintBean.setCreateTime(getCreateTime());
        OrdersGoodsVo vo = getOrdersGoodsVoList().get(0);

        String goodsFullSpecs = vo.getGoodsFullSpecs();
        // Segments are separated by a full-width semicolon and each segment splits on a full-width
        // colon into label and value.
        String[] specs = goodsFullSpecs.split("；");
        String value = "";
        // Joins the value part of every segment with commas. Example: specs "A：1；B：2" give
        // segments "A：1" and "B：2"; the first adds "1", the second sees a non-empty value, adds
        // ",", then "2", so the result is "1,2".
        for (int i = 0; i < specs.length; i++) {
            String[] temp = specs[i].split("：");
            // The comma goes in before checking temp.length, so a segment without a colon after a
            // value still adds a comma: "A：1；X；B：2" gives "1,,2". A leading segment without a
            // colon adds nothing, because value is still empty.
            if (!TextUtils.isEmpty(value)) {
                value += ",";
            }
            if (temp.length > 1) {
                value += temp[1];
            }
        }
        cardPasswordPrintBean.setGoodsName(vo.getDisplayGoodsName());
        cardPasswordPrintBean.setValue(value);
        cardPasswordPrintBean.setCard(gameJson.getPwd());
        return cardPasswordPrintBean;
    }

    /**
     * Order number, mobile, operator and creation time are always set; goods details are added
     * only when the goods list is non-null and non-empty.
     */
    public MobileRechargePrintBean getRechargeMobilePrintBean() {
        MobileRechargePrintBean mobileRechargePrintBean = new MobileRechargePrintBean();
        mobileRechargePrintBean.setOrderSn(String.valueOf(getOrdersSn()));
        mobileRechargePrintBean.setMobile(getRechargeMobile());
        mobileRechargePrintBean.setOperator(getMemberName());
        mobileRechargePrintBean.setCreateTime(getCreateTime());
        if (getOrdersGoodsVoList() != null && getOrdersGoodsVoList().size() > 0) {
            OrdersGoodsVo vo = getOrdersGoodsVoList().get(0);
            String goodsFullSpecs = vo.getGoodsFullSpecs();
            // Expects at least two full-width-semicolon segments, each holding a full-width colon;
            // the value after the first colon becomes the goods name and the value after the
            // second becomes the amount.
            String[] specs = goodsFullSpecs.split("；");
            String goodsName = specs[0].split("：")[1];
            String value = specs[1].split("：")[1];
            // Long.valueOf needs the segment value to be plain digits, otherwise it throws
            // NumberFormatException. Example: "X：Y；Z：50" sets goods name "Y" and value 50.
            mobileRechargePrintBean.setValue(Long.valueOf(value));
            mobileRechargePrintBean.setGoodsName(goodsName);
            mobileRechargePrintBean.setBuyCount(vo.getBuyNum());
        }
        return mobileRechargePrintBean;
    }

    /**
     * Same guard as the mobile variant, but the spec string is pipe-separated and the goods name
     * comes from getGoodsName instead of the specs.
     */
    public FlowRechargePrintBean getRechargeFlowPrintBean() {
        FlowRechargePrintBean mobileRechargePrintBean = new FlowRechargePrintBean();
        mobileRechargePrintBean.setOrderSn(String.valueOf(getOrdersSn()));
        mobileRechargePrintBean.setMobile(getRechargeMobile());
        mobileRechargePrintBean.setOperator(getMemberName());
        mobileRechargePrintBean.setCreateTime(getCreateTime());
        if (getOrdersGoodsVoList() != null && getOrdersGoodsVoList().size() > 0) {
            OrdersGoodsVo vo = getOrdersGoodsVoList().get(0);
            String goodsFullSpecs = vo.getGoodsFullSpecs();
            // The pipe is escaped because split takes a regex and a bare "|" would match the empty
            // string between characters.
            String[] specs = goodsFullSpecs.split("\\|");
            String goodsName = vo.getGoodsName();
            // Needs at least three pipe fields in the order data, description, amount. Example:
            // "1G|desc|30" sets data "1G", desc "desc" and value 30; the third field must parse as
            // a Long.
            String data = specs[0];
            String desc = specs[1];
            String value = specs[2];
            mobileRechargePrintBean.setGoodsName(goodsName);
            mobileRechargePrintBean.setData(data);
            mobileRechargePrintBean.setDesc(desc);
            mobileRechargePrintBean.setValue(Long.valueOf(value));
            mobileRechargePrintBean.setBuyCount(vo.getBuyNum());
        }
        return mobileRechargePrintBean;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the correct flag value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence is the contract the Parcel constructor reads against; keep both lists in
        // step field for field.
        dest.writeString(rechargeMobile);
        dest.writeTypedList(ordersList);
        dest.writeTypedList(ordersGoodsVoList);
        dest.writeTypedList(ordersGiftVoList);
        dest.writeTypedList(ordersGiftVoAll);
        // writeList serialises each TakeOutSpec through the generic value path, and the reader
        // rebuilds them with TakeOutSpec's class loader.
        dest.writeList(takeawayDate);
        dest.writeString(paymentTypeCode);
        dest.writeInt(ordersId);
        dest.writeLong(ordersSn);
        dest.writeInt(ordersState);
        dest.writeInt(ordersCode);
        dest.writeString(ordersStateName);
        dest.writeString(images);
        dest.writeInt(parentId);
        dest.writeInt(payId);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(storehouseName);
        dest.writeString(storehouseId);
        dest.writeString(storePhone);
        dest.writeInt(memberId);
        dest.writeString(memberName);
        dest.writeString(receiverAreaInfo);
        dest.writeString(receiverAddress);
        dest.writeString(receiverPhone);
        dest.writeString(receiverName);
        dest.writeString(createTime);
        dest.writeString(outOrdersSn);
        dest.writeString(paymentTime);
        dest.writeString(sendTime);
        dest.writeString(cancelTime);
        dest.writeString(finishTime);
        dest.writeValue(ordersAmount);
        dest.writeValue(mergeOrdersAmount);
        dest.writeString(ordersInfoUrl);
        dest.writeValue(buyItemAmount);
        // Writes freightAmount as it stands, so it is 0 rather than null only if getFreightAmount
        // was called earlier.
        dest.writeValue(freightAmount);
        dest.writeLong(surcharge);
        dest.writeValue(taxTotal);
        dest.writeValue(tariff);
        dest.writeValue(consumptionTax);
        dest.writeInt(evaluationState);
        dest.writeInt(evaluationAppendState);
        dest.writeString(shipSn);
        dest.writeString(ladingCode);
        dest.writeString(shipCode);
        dest.writeString(shipUrl);
        dest.writeInt(ordersType);
        dest.writeValue(limitAmount);
        dest.writeValue(conformPrice);
        dest.writeString(pwd);
        dest.writeString(pwdDeadline);
        dest.writeValue(voucherPrice);
        dest.writeValue(redPackageAmount);
        dest.writeValue(payPointsAmount);
        dest.writeString(expectedDelivery);
        dest.writeInt(splitNum);
        dest.writeInt(deleteState);
        dest.writeInt(ordersDeliveryStatus);
        dest.writeInt(isChildOrders);
        dest.writeString(childOrdersId);
        dest.writeValue(isSplit);
    }

    public String getExpectedDelivery() {
        return this.expectedDelivery;
    }

    public void setExpectedDelivery(String expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    public boolean isCashOnDeliveryOrder() {
        // Calling equals on the literal makes a null paymentTypeCode return false instead of
        // throwing; any code other than exactly "offline" is also false.
        return "offline".equals(paymentTypeCode);
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public int getSplitNum() {
        return splitNum;
    }

    public void setSplitNum(int splitNum) {
        this.splitNum = splitNum;
    }

    public List<OrdersVo> getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(List<OrdersVo> ordersList) {
        this.ordersList = ordersList;
    }

    public int getOrdersDeliveryStatus() {
        return ordersDeliveryStatus;
    }

    public void setOrdersDeliveryStatus(int ordersDeliveryStatus) {
        this.ordersDeliveryStatus = ordersDeliveryStatus;
    }

    public int getIsChildOrders() {
        return isChildOrders;
    }

    public void setIsChildOrders(int isChildOrders) {
        this.isChildOrders = isChildOrders;
    }

    public String getChildOrdersId() {
        return childOrdersId;
    }

    public void setChildOrdersId(String childOrdersId) {
        this.childOrdersId = childOrdersId;
    }

    public Integer getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(Integer isSplit) {
        this.isSplit = isSplit;
    }

    public void setTakeawayDate(String takeawayDate) {
        // Takes JSON text, not a list; the parsed list replaces the previous one entirely, and a
        // null parse result ends the method with the field left null.
        this.takeawayDate = JSON.parseArray(takeawayDate, TakeOutSpec.class);
        if (this.takeawayDate == null) {
            return;
        }
        //按 riceBoxTimeSecond + mealType 从小到大两两交换排序
        for (int i = 0; i < this.takeawayDate.size(); i++) {
            // Selection-style sort: after the inner loop, position i holds the smallest key among
            // positions i to the end. j starts at i, so the first comparison is with itself and
            // never swaps. Example keys 30, 10, 20: i=0 swaps with 10 to give 10, 30, 20; i=1
            // swaps 30 and 20 to give 10, 20, 30.
            for (int j = i; j < this.takeawayDate.size(); j++) {
                TakeOutSpec takeOutSpec1 = this.takeawayDate.get(i);
                TakeOutSpec takeOutSpec2 = this.takeawayDate.get(j);
                // The key is the sum of both getters, not a two-level comparison, and only a
                // strictly greater key swaps. The order among equal keys can still change: keys
                // 5(A), 5(B), 1(C) become C, B, A after i=0.
                if (takeOutSpec1.getRiceBoxTimeSecond() + takeOutSpec1.getMealType() > takeOutSpec2.getRiceBoxTimeSecond() + takeOutSpec2.getMealType()) {
                    this.takeawayDate.set(i, takeOutSpec2);
                    this.takeawayDate.set(j, takeOutSpec1);
                }
            }
        }
    }
}
