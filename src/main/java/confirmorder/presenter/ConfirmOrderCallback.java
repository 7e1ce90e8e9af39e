package confirmorder.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.api.bean.ApiCreateOrderBean;
import com.obtaren.order.api.bean.ApiConfirmOrderBean;
import com.obtaren.order.api.bean.ApiOrderFreightBean;
import com.obtaren.order.bean.RedPackageVo;

import java.util.List;

/**
 * Each load and submit outcome arrives through its own method, with separate errors for loading
 * and submitting.
 */
public interface ConfirmOrderCallback {
    void onFinished();
    void onLoadError(String msg);

    void onSubmitError(String msg);

    /**
     * Each bindList element is a MultiItemEntity and supplies its own item type.
     */
    void onConfirmOrderLoaded(ApiConfirmOrderBean orderBean, List<MultiItemEntity> bindList);
    void onRedPackagesLoaded(List<RedPackageVo> packageVos);

    void onOrderCreated(ApiCreateOrderBean orderBean);
    void onFreightLoaded(ApiOrderFreightBean freightBean);

}
