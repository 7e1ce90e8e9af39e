/*
 * Holds the detail data of one goods item on top of BaseGoodsBean: store promotion, sales and
 * rating figures, cut-off times, category ids, vouchers, images, spec definitions and the spec
 * variant lists. Most members are plain accessors. The logic sits in the discount helpers, which
 * derive a rate and a display label from promotionType, promotionDiscountRate and discount, and in
 * getGoodsList, which picks between two variant lists depending on dealer mode. The whole object,
 * nested lists included, is flattened to a Parcel by writeToParcel and rebuilt by the Parcel
 * constructor in the same fixed order.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LanguageUtils;

import dealer.DealerMode;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class GoodsVo extends BaseGoodsBean {


    //--start 店铺 --start
    private Discount discount;                  // 店铺促销活动
    private int storeMarking = 0;               // 平台标记
    //--end 店铺 --end

    //--start 商品 --start
    private String areaInfo;                    // 发货地
    private String limitShopText;               // 购买上限
    private int cutTime = 0;                     // 截单时间
    private int cutMinuteTime = 0;               // 距离截单的时间(单位:分钟)
    private String serverTime = "";      // 服务器当前时间
    private int continuousPurchaseDays = 0;      // 预约购买天数
    private int categoryId;                     // 商品所属分类
    /**
     * evaluateNum and goodsRate are boxed Integers parcelled with writeValue and readValue, so a
     * null set through the setter comes back as null rather than 0. They start at 0 and 100.
     */
    private Integer evaluateNum = 0;            // 商品评论数
    private Integer goodsRate = 100;            // 好评率
    private int goodsSaleNum;                   // 商品销量
    private int goodsStatus;                    // 商品状态
    private int colorId;                        // 商品颜色
    private String priceRange;                  // 商品价格区间
    private int promotionId;                    // 活动ID
    private int promotionType;            // 活动类型:0:普通,1:折扣
    private String promotionTypeText;           // 活动类型文本
    private long promotionCountDownTime;        // 活动倒计时
    /**
     * May be null. getDiscountRate treats null, or a value not above 0, as absent and falls back
     * to discount.
     */
    private Double promotionDiscountRate;           // 活动折扣率
    private double dealerDiscountRate = 0;      // 当前规格商品价格的经销商折扣率
    /**
     * goodsImageList and specJson start as empty lists, but a setter or the Parcel constructor can
     * leave them null. createTypedArrayList returns null for a list that was written as null.
     */
    private List<GoodsImage> goodsImageList = new ArrayList<>();
    private GoodsSku selectGoodsSku;
    private String categoryName;        // 分类名称
    private String createTime;          // 添加时间

    //--end 商品 --end

    //--start 类别 --start
    private int categoryId1;                    // 一级分类id
    private int categoryId2;                    // 二级分类id
    private int categoryId3;                    // 三级分类id
    //--end 类别 --end

    //--start 优惠券 --start
    private List<VoucherBean> voucherTemplateList;
    //--end 优惠券 --end

    //--start 商品规格信息 --start
    private List<SpecJsonVo> specJson = new ArrayList<>();
    /**
     * goodsList and goodsItems are separate variant lists. getGoodsList returns goodsItems only in
     * dealer mode and only when it is non-empty.
     */
    private List<GoodsSku> goodsList;
    private List<GoodsSku> goodsItems;
    //--end 商品规格信息 --end

    private List<Conform> conformList;

    public GoodsVo() {
    }

    /**
     * super(in) comes first to match writeToParcel. The remaining 33 reads follow the write order
     * exactly, which is unrelated to the field declaration order. Nested lists use each element
     * type's CREATOR. selectGoodsSku and discount are read with their own class loaders so
     * readParcelable can find the concrete class. Any change must be mirrored line for line in
     * writeToParcel.
     */
    protected GoodsVo(Parcel in) {
        super(in);
        this.limitShopText = in.readString();
        this.cutTime = in.readInt();
        this.cutMinuteTime = in.readInt();
        this.serverTime = in.readString();
        this.continuousPurchaseDays = in.readInt();
        this.categoryId = in.readInt();
        this.voucherTemplateList = in.createTypedArrayList(VoucherBean.CREATOR);
        this.conformList = in.createTypedArrayList(Conform.CREATOR);
        this.selectGoodsSku = in.readParcelable(GoodsSku.class.getClassLoader());
        this.storeMarking = in.readInt();
        this.dealerDiscountRate = in.readDouble();
        this.discount = in.readParcelable(Discount.class.getClassLoader());
        this.evaluateNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsSaleNum = in.readInt();
        this.goodsStatus = in.readInt();
        this.colorId = in.readInt();
        this.areaInfo = in.readString();
        this.goodsImageList = in.createTypedArrayList(GoodsImage.CREATOR);
        this.specJson = in.createTypedArrayList(SpecJsonVo.CREATOR);
        this.promotionId = in.readInt();
        this.promotionType = in.readInt();
        this.promotionTypeText = in.readString();
        this.promotionDiscountRate = (Double) in.readValue(Double.class.getClassLoader());
        this.promotionCountDownTime = in.readLong();
        this.priceRange = in.readString();
        this.categoryName = in.readString();
        this.createTime = in.readString();
        this.categoryId1 = in.readInt();
        this.categoryId2 = in.readInt();
        this.categoryId3 = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsSku.CREATOR);
        this.goodsItems = in.createTypedArrayList(GoodsSku.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list and writeParcelable a null object, and the
        // constructor reads both back as null, so optional members need no placeholder.
        super.writeToParcel(dest, flags);
        dest.writeString(this.limitShopText);
        dest.writeInt(this.cutTime);
        dest.writeInt(this.cutMinuteTime);
        dest.writeString(this.serverTime);
        dest.writeInt(this.continuousPurchaseDays);
        dest.writeInt(this.categoryId);
        dest.writeTypedList(this.voucherTemplateList);
        dest.writeTypedList(this.conformList);
        dest.writeParcelable(this.selectGoodsSku, flags);
        dest.writeInt(this.storeMarking);
        dest.writeDouble(this.dealerDiscountRate);
        dest.writeParcelable(this.discount, flags);
        dest.writeValue(this.evaluateNum);
        dest.writeValue(this.goodsRate);
        dest.writeInt(this.goodsSaleNum);
        dest.writeInt(this.goodsStatus);
        dest.writeInt(this.colorId);
        dest.writeString(this.areaInfo);
        dest.writeTypedList(this.goodsImageList);
        dest.writeTypedList(this.specJson);
        dest.writeInt(this.promotionId);
        dest.writeInt(this.promotionType);
        dest.writeString(this.promotionTypeText);
        dest.writeValue(this.promotionDiscountRate);
        dest.writeLong(this.promotionCountDownTime);
        dest.writeString(this.priceRange);
        dest.writeString(this.categoryName);
        dest.writeString(this.createTime);
        dest.writeInt(this.categoryId1);
        dest.writeInt(this.categoryId2);
        dest.writeInt(this.categoryId3);
        dest.writeTypedList(this.goodsList);
        dest.writeTypedList(this.goodsItems);
    }

    /**
     * selectGoodsSku is parcelled together with the item, so a chosen variant survives the trip.
     */
    public GoodsSku getSelectGoodsSku() {
        return selectGoodsSku;
    }

    public void setSelectGoodsSku(GoodsSku selectGoodsSku) {
        this.selectGoodsSku = selectGoodsSku;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<VoucherBean> getVoucherTemplateList() {
        return voucherTemplateList;
    }

    public void setVoucherTemplateList(List<VoucherBean> voucherTemplateList) {
        this.voucherTemplateList = voucherTemplateList;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getContinuousPurchaseDays() {
        return continuousPurchaseDays;
    }

    public void setContinuousPurchaseDays(int continuousPurchaseDays) {
        this.continuousPurchaseDays = continuousPurchaseDays;
    }

    public int getCutMinuteTime() {
        return cutMinuteTime;
    }

    public void setCutMinuteTime(int cutMinuteTime) {
        this.cutMinuteTime = cutMinuteTime;
    }

    public int getCutTime() {
        return cutTime;
    }

    public void setCutTime(int cutTime) {
        this.cutTime = cutTime;
    }

    public String getLimitShopText() {
        return limitShopText;
    }

    public void setLimitShopText(String limitShopText) {
        this.limitShopText = limitShopText;
    }

    public double getDealerDiscountRate() {
        return dealerDiscountRate;
    }

    public void setDealerDiscountRate(double dealerDiscountRate) {
        this.dealerDiscountRate = dealerDiscountRate;
    }

    public int getCategoryId1() {
        return categoryId1;
    }

    public void setCategoryId1(int categoryId1) {
        this.categoryId1 = categoryId1;
    }

    public int getCategoryId2() {
        return categoryId2;
    }

    public void setCategoryId2(int categoryId2) {
        this.categoryId2 = categoryId2;
    }

    public int getCategoryId3() {
        return categoryId3;
    }

    public void setCategoryId3(int categoryId3) {
        this.categoryId3 = categoryId3;
    }

    public int getStoreMarking() {
        return storeMarking;
    }

    public void setStoreMarking(int storeMarking) {
        this.storeMarking = storeMarking;
    }

    public List<GoodsSku> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<GoodsSku> goodsItems) {
        this.goodsItems = goodsItems;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public Double getPromotionDiscountRate() {
        return promotionDiscountRate;
    }

    public void setPromotionDiscountRate(Double promotionDiscountRate) {
        this.promotionDiscountRate = promotionDiscountRate;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public long getPromotionCountDownTime() {
        return promotionCountDownTime;
    }

    public void setPromotionCountDownTime(long promotionCountDownTime) {
        this.promotionCountDownTime = promotionCountDownTime;
    }

    public String getPromotionTypeText() {
        return promotionTypeText;
    }

    public void setPromotionTypeText(String promotionTypeText) {
        // This is the only setter in the class that passes its text through
        // LanguageUtils.localize. The Parcel constructor assigns the field directly.
        this.promotionTypeText = LanguageUtils.localize(promotionTypeText);
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(int goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getGoodsRate() {
        return goodsRate;
    }

    public void setGoodsRate(Integer goodsRate) {
        this.goodsRate = goodsRate;
    }

    public Integer getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(Integer evaluateNum) {
        this.evaluateNum = evaluateNum;
    }


    public List<SpecJsonVo> getSpecJson() {
        return specJson;
    }

    public List<GoodsImage> getGoodsImageList() {
        return goodsImageList;
    }

    public void setGoodsImageList(List<GoodsImage> goodsImageList) {
        this.goodsImageList = goodsImageList;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    /*【判断】是否为限时折扣*/
    public boolean isPromotion() {
        // True only when all three hold: promotionType is 1, discount is set, and discount's own
        // countdown is above 0. This class's promotionCountDownTime field is not consulted.
        // Example: type 1 with a discount countdown of 0 gives false.
        return promotionType == 1 && discount != null && discount.getPromotionCountDownTime() > 0;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    /**
     * For promotionType 1, the item's own promotionDiscountRate wins when it is non-null and above
     * 0; otherwise discount's rate is used if discount is set. Every other type, or type 1 with
     * neither source, yields 0. Example: type 1, promotionDiscountRate null and a discount rate of
     * 8.5 gives 8.5.
     */
    public double getDiscountRate() {
        if (promotionType == 1) {// 限时折扣
            if (promotionDiscountRate != null && promotionDiscountRate > 0) {
                return promotionDiscountRate;
            }
            if (discount != null) {// 优惠
                return discount.getDiscountRate();
            }
        }
        return 0;
    }

    /**
     * 获取显示折扣
     */
    public String getDisplayDiscountRate() {
        // The rate is multiplied by 10, subtracted from 100 and truncated to int. For example, 8.5
        // gives 100 - 85 = 15, shown as "-15%", and 8.75 gives 12.5, truncated to 12. A rate of 0
        // skips the math, and a rate of 10 or more gives drate 0 or below, so both return an empty
        // string.
        double discountRate = getDiscountRate();
        int drate = 0;
        if (discountRate > 0) {
            drate = (int) (100 - discountRate * 10);
        }
        String displayRate = "";
        if (drate > 0) {
            displayRate = "-" + drate + "%";
        }
        return displayRate;
    }

    /**
     * Takes the spec definitions as a JSON array string and replaces the list with fastjson's
     * parse result. A null or empty string leaves the current list untouched. The getter returns
     * the parsed list, so setter and getter differ in type.
     */
    public void setSpecJson(String specJson) {
        if (TextUtils.isEmpty(specJson)) {
            return;
        }
        this.specJson = JSON.parseArray(specJson, SpecJsonVo.class);
    }

    /**
     * Dealer mode with a non-empty goodsItems returns goodsItems; otherwise it returns goodsList,
     * which may be null. setGoodsList writes only goodsList, so in dealer mode its value is not
     * what this getter returns while goodsItems has entries.
     */
    public List<GoodsSku> getGoodsList() {
        if (goodsItems != null && !goodsItems.isEmpty() && DealerMode.isDealerMode()) {
            return goodsItems;
        }
        return goodsList;
    }

    public void setGoodsList(List<GoodsSku> goodsList) {
        this.goodsList = goodsList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, which restores the
     * BaseGoodsBean part before this class's fields.
     */
    public static final Parcelable.Creator<GoodsVo> CREATOR = new Parcelable.Creator<GoodsVo>() {
        @Override
        public GoodsVo createFromParcel(Parcel source) {
            return new GoodsVo(source);
        }

        @Override
        public GoodsVo[] newArray(int size) {
            return new GoodsVo[size];
        }
    };
}
