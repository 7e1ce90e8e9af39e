/*
 * Holds one goods line of an order on top of BaseGoodsBean, plus the buyer's evaluation draft
 * (score, comment, images), take-out specs and nested SKU lines, and a selection flag, and passes
 * it between Android components as a Parcelable. Three text setters run their input through
 * LanguageUtils.convert before storing it, and setRiceBoxTime also fills riceBoxTimeSecond.
 * writeToParcel and the Parcel constructor share one fixed field order after the superclass part,
 * and CREATOR rebuilds instances, including those in takeOutGoodsSkuList.
 */
package com.obtaren.order.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obtaren.common.bean.BaseGoodsBean;
import com.obtaren.common.bean.ImageFile;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.util.LanguageUtils;

/**
 * 订单商品实体
 */

public class OrdersGoodsVo extends BaseGoodsBean {

    private int ordersGoodsId;

    /**
     * 订单ID
     */
    private int ordersId;

    private int buyNum;// 购买数量
    private String goodsImage;// 商品图片
    private int memberId;// 评价人id
    private int categoryId;
    private String memberName;// 评价人名称
    private String createTime;
    private String promotionTitle = "";
    /**
     * 投诉id
     */
    private int complainId;

    /**
     * Starts as an empty list, so the getter returns non-null until a setter supplies another
     * value; the Parcel constructor also replaces it with a fresh list.
     */
    private List<TakeOutSpec> takeOutSpecs = new ArrayList<>();

    private String riceBoxTime = "";

    /**
     * Derived from riceBoxTime as the getTime() value of the parsed date, and 0 for a null or
     * empty string. setRiceBoxTimeSecond sets it on its own, and a later setRiceBoxTime overwrites
     * that value.
     */
    private long riceBoxTimeSecond = 0;

    /**
     * 默认为0
     */
    private int mealType = 0;

    /**
     * Nested lines of this same type, parceled through this class's own CREATOR, so each element
     * writes and reads its own sub-list in turn.
     */
    private List<OrdersGoodsVo> takeOutGoodsSkuList = new ArrayList<>();
    /**
     * 是否选中
     */
    private boolean isSelected = true;

    /**
     * Has no accessor in this class and starts null; it only travels through the parcel, where a
     * null list is written as a null marker and read back as null.
     */
    private ArrayList<String> goodsServicesList;

    /**
     * Reads the field declared here, which starts as true, so a new instance counts as selected
     * until setSelected(false) is called.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Declared after its accessors; starts at 5, which is what getScore returns until setScore is
     * called.
     */
    private float score = 5f;//评分

    /**
     * 评论内容
     */
    private String comment = "";

    /**
     * 评价所需图片
     */
    private List<ImageFile> evalImageFileList = new ArrayList<>();

    @Override
    public int getBuyNum() {
        return buyNum;
    }

    @Override
    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    @Override
    public String getGoodsImage() {
        return goodsImage;
    }

    @Override
    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getOrdersGoodsId() {
        return ordersGoodsId;
    }

    public void setOrdersGoodsId(int ordersGoodsId) {
        this.ordersGoodsId = ordersGoodsId;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public OrdersGoodsVo() {
    }

    public String getComment() {
        return comment;
    }

    /**
     * Stores the LanguageUtils.convert result rather than the raw text; setMemberName and
     * setPromotionTitle do the same, while the other string setters keep input as given.
     */
    public void setComment(String comment) {
        this.comment = LanguageUtils.convert(comment);
    }

    public List<ImageFile> getEvalImageFileList() {
        return evalImageFileList;
    }

    public void setEvalImageFileList(List<ImageFile> evalImageFileList) {
        this.evalImageFileList = evalImageFileList;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = LanguageUtils.convert(memberName);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = LanguageUtils.convert(promotionTitle);
    }

    public int getComplainId() {
        return complainId;
    }

    public void setComplainId(int complainId) {
        this.complainId = complainId;
    }


    public List<TakeOutSpec> getTakeOutSpecs() {
        return takeOutSpecs;
    }

    public void setTakeOutSpecs(List<TakeOutSpec> takeOutSpecs) {
        this.takeOutSpecs = takeOutSpecs;
    }


    public String getRiceBoxTime() {
        return riceBoxTime;
    }

    /**
     * Updates both time fields together; the pattern has no time part, so only the calendar day is
     * parsed.
     */
    public void setRiceBoxTime(String riceBoxTime) {
        this.riceBoxTime = riceBoxTime;
        this.riceBoxTimeSecond = TextUtils.isEmpty(riceBoxTime) ? 0 : DateUtils.parseDate(riceBoxTime, "yyyy-MM-dd").getTime();//按yyyy-MM-dd格式解析
    }

    public long getRiceBoxTimeSecond() {
        return riceBoxTimeSecond;
    }

    public void setRiceBoxTimeSecond(long riceBoxTimeSecond) {
        this.riceBoxTimeSecond = riceBoxTimeSecond;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public List<OrdersGoodsVo> getTakeOutGoodsSkuList() {
        return takeOutGoodsSkuList;
    }

    public void setTakeOutGoodsSkuList(List<OrdersGoodsVo> takeOutGoodsSkuList) {
        this.takeOutGoodsSkuList = takeOutGoodsSkuList;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass fields go first, then this class's fields in an order the Parcel constructor must
     * mirror exactly; adding, removing or moving one write without the matching read shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.takeOutSpecs);
        dest.writeString(this.riceBoxTime);
        dest.writeLong(this.riceBoxTimeSecond);
        dest.writeInt(this.mealType);
        dest.writeTypedList(this.takeOutGoodsSkuList);
        // Parcel gets a byte 1 or 0 here; the constructor treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.score);
        dest.writeString(this.comment);
        dest.writeList(this.evalImageFileList);
        dest.writeInt(this.ordersGoodsId);
        dest.writeInt(this.ordersId);
        dest.writeInt(this.buyNum);
        dest.writeString(this.goodsImage);
        dest.writeInt(this.memberId);
        dest.writeInt(this.categoryId);
        dest.writeString(this.memberName);
        dest.writeString(this.createTime);
        dest.writeString(this.promotionTitle);
        dest.writeInt(this.complainId);
        // Written last, so a field appended after it must also be read after goodsServicesList.
        dest.writeStringList(this.goodsServicesList);
    }

    /**
     * Restores state in writeToParcel's order, calling super(in) first so the base part is
     * consumed before this class's fields.
     */
    protected OrdersGoodsVo(Parcel in) {
        super(in);
        // readList adds into an existing list, so a fresh ArrayList is created first; element
        // classes are resolved through TakeOutSpec's class loader.
        this.takeOutSpecs = new ArrayList<>();
        in.readList(this.takeOutSpecs, TakeOutSpec.class.getClassLoader());
        this.riceBoxTime = in.readString();
        this.riceBoxTimeSecond = in.readLong();
        this.mealType = in.readInt();
        // Builds each element with this class's CREATOR, matching writeTypedList; yields null when
        // a null list was written.
        this.takeOutGoodsSkuList = in.createTypedArrayList(OrdersGoodsVo.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.score = in.readFloat();
        this.comment = in.readString();
        this.evalImageFileList = new ArrayList<>();
        in.readList(this.evalImageFileList, ImageFile.class.getClassLoader());
        this.ordersGoodsId = in.readInt();
        this.ordersId = in.readInt();
        this.buyNum = in.readInt();
        this.goodsImage = in.readString();
        this.memberId = in.readInt();
        this.categoryId = in.readInt();
        this.memberName = in.readString();
        this.createTime = in.readString();
        this.promotionTitle = in.readString();
        this.complainId = in.readInt();
        this.goodsServicesList = in.createStringArrayList();
    }

    /**
     * Used by Parcel to rebuild instances through the protected constructor and to size arrays in
     * newArray.
     */
    public static final Parcelable.Creator<OrdersGoodsVo> CREATOR = new Parcelable.Creator<OrdersGoodsVo>() {
        @Override
        public OrdersGoodsVo createFromParcel(Parcel source) {
            return new OrdersGoodsVo(source);
        }

        @Override
        public OrdersGoodsVo[] newArray(int size) {
            return new OrdersGoodsVo[size];
        }
    };
}
