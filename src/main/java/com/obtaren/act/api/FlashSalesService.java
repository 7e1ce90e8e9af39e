package com.obtaren.act.api;

import com.obtaren.act.api.bean.ApiFlashSalesSessionGoodsListBean;
import com.obtaren.act.bean.FlashSalesSessionBean;
import com.obtaren.api.base.ApiResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>类描述：闪购相关的api</p>
 */
public interface FlashSalesService {
    /**
     * <p>描述：获取闪购时间</p>
     */
    @POST("spike")
    Observable<ApiResult<ApiResult<List<FlashSalesSessionBean>>>> getFlashSalesSession();

    /**
     * <p>描述：获取闪购商品列表</p>
     */
    @GET("spike/goods")
    Observable<ApiResult<ApiResult<ApiFlashSalesSessionGoodsListBean>>> getFlashSalesSessionGoodsList(@Query("spikeId") String spikeCode, @Query("pageIndex") int pageIndex);
}
