/*
 * Holds a goods detail response: the store, the goods, combo goods, bundling offers, share text
 * and a prompt setting. It is Parcelable so it can be passed between Android components. The
 * Parcel constructor must read the fields in the same order writeToParcel writes them, so any new
 * field must be added to both in matching position.
 */
package com.obtaren.goods.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.GoodsVo;
import com.obtaren.common.bean.StoreInfo;
import com.obtaren.goods.bean.BundlingList;
import com.obtaren.goods.bean.ComboGoodsListBean;

import java.util.List;

public class ApiGoodsDetailDataBean extends BaseApiDataBean implements Parcelable {
    /**
     * The raw int from the response. isAppearGoodPrompt() reports true only when it is exactly 1.
     */
    private int isAppearGoodPrompt = 0;// 该配置是否开启, 0:关闭, 1:开启
    private StoreInfo storeInfo;// 店铺详情
    private GoodsVo goodsDetail;// 商品详情
    private List<ComboGoodsListBean> comboGoodsVoList;// 组合商品
    private List<BundlingList> bundlingList;// 商品优惠
    private String share;// 分享

    public ApiGoodsDetailDataBean() {
    }

    /**
     * The read order matches writeToParcel: int, StoreInfo, GoodsVo, combo list, bundling list,
     * string. Reading one field out of step would misread every field after it.
     */
    protected ApiGoodsDetailDataBean(Parcel in) {
        isAppearGoodPrompt = in.readInt();
        // Each nested Parcelable is read with its own class's loader so its creator can be found
        // during unparcelling.
        storeInfo = in.readParcelable(StoreInfo.class.getClassLoader());
        goodsDetail = in.readParcelable(GoodsVo.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // comes back as null and not as an empty list.
        comboGoodsVoList = in.createTypedArrayList(ComboGoodsListBean.CREATOR);
        bundlingList = in.createTypedArrayList(BundlingList.CREATOR);
        share = in.readString();
    }

    /**
     * Android finds this public static field by reflection to rebuild instances from a Parcel.
     * Without it, reading the bean back fails.
     */
    public static final Creator<ApiGoodsDetailDataBean> CREATOR = new Creator<ApiGoodsDetailDataBean>() {
        @Override
        public ApiGoodsDetailDataBean createFromParcel(Parcel in) {
            return new ApiGoodsDetailDataBean(in);
        }

        @Override
        public ApiGoodsDetailDataBean[] newArray(int size) {
            return new ApiGoodsDetailDataBean[size];
        }
    };

    public List<BundlingList> getBundlingList() {
        return bundlingList;
    }

    public List<ComboGoodsListBean> getComboGoodsVoList() {
        return comboGoodsVoList;
    }

    public GoodsVo getGoodsDetail() {
        return goodsDetail;
    }

    public int getIsAppearGoodPrompt() {
        return isAppearGoodPrompt;
    }

    public String getShare() {
        return share;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    /**
     * 该配置是否开启
     */
    public boolean isAppearGoodPrompt() {
        return isAppearGoodPrompt == 1;
    }

    public void setBundlingList(List<BundlingList> bundlingList) {
        this.bundlingList = bundlingList;
    }

    public void setComboGoodsVoList(List<ComboGoodsListBean> comboGoodsVoList) {
        this.comboGoodsVoList = comboGoodsVoList;
    }

    public void setGoodsDetail(GoodsVo goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setIsAppearGoodPrompt(int isAppearGoodPrompt) {
        this.isAppearGoodPrompt = isAppearGoodPrompt;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isAppearGoodPrompt);
        dest.writeParcelable(storeInfo, flags);
        dest.writeParcelable(goodsDetail, flags);
        // writeTypedList writes each element through its own writeToParcel and writes no class
        // names, so the reader must use the matching CREATOR, as the constructor does.
        dest.writeTypedList(comboGoodsVoList);
        dest.writeTypedList(bundlingList);
        dest.writeString(share);
    }
}
