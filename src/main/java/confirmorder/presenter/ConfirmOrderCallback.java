package confirmorder.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.api.bean.ApiCreateOrderBean;
import com.obtaren.order.api.bean.ApiConfirmOrderBean;
import com.obtaren.order.api.bean.ApiOrderFreightBean;
import com.obtaren.order.bean.RedPackageVo;

import java.util.List;

/**
 * Each load and submit outcome arrives through its own method. Freight failure carries no message;
 * submit and red packet (voucher) failures do.
 */
public interface ConfirmOrderCallback {
    /**
     * Each bindList element is a MultiItemEntity and supplies its own item type.
     */
    void onConfirmOrderLoaded(ApiConfirmOrderBean orderBean, List<MultiItemEntity> bindList);

    void onSubmitSuccess(ApiCreateOrderBean orderBean);
    void onSubmitFail(String msg);

    void onFreightSuccess(ApiOrderFreightBean freightBean);
    void onFreightFail();

    /**
     * A non-empty list starts with a null entry, the "none" choice.
     */
    void onVoucherSuccess(List<RedPackageVo> packageVos);
    void onVoucherFail(String msg);
}
