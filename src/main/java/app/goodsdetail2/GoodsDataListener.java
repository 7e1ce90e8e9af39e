package app.goodsdetail2;

import com.obtaren.common.bean.Address;
import com.obtaren.common.bean.VoucherBean;
import com.obtaren.goods.api.bean.ApiFreightBean;
import com.obtaren.order.api.bean.ApiConfirmOrderBean;
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean;

import java.util.List;

/** What the goods-detail model (GoodsDetailPresenter) reports back for each request. */
public interface GoodsDataListener {
    /**
     * Each request has a success and a failure callback, except the browse list, which has no
     * failure one.
     */
    void onAddCartSuccess(int skuCount);

    void onAddCartFail(String message);

    void onAddressListLoaded(List<Address> addressList);

    void onAddressListFail();

    void onConfirmOrderSuccess(ApiConfirmOrderBean bean);

    void onConfirmOrderFail(String message);

    /**
     * The address comes back with the freight, so the result can be matched to the address it was
     * asked for.
     */
    void onFreightLoaded(Address address, ApiFreightBean bean);

    void onFreightFail();

    /** showToast is false for the silent status check and true after a toggle. */
    void onFavoriteStatus(boolean isFavorite, boolean showToast);

    void onFavoriteError(String message);

    void onBrowseListLoaded(ApiGoodsBrowseListBean bean);

    void onVoucherListLoaded(List<VoucherBean> voucherList);

    void onVoucherFail();
}
