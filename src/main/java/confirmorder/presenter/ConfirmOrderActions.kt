package confirmorder.presenter

import com.obtaren.common.bean.Address
import com.obtaren.common.bean.Conform
import com.obtaren.common.bean.VoucherVo

/**
 * The confirm-order requests. showLoading says whether the request shows the loading dialog; the
 * first load leaves it off, the user's own changes turn it on.
 */
interface ConfirmOrderActions {

    /**
     * showLoading defaults to off, so a caller that leaves it out gets no loading dialog, as on
     * the first load.
     */
    fun requestFreightByStore(address: Address, showLoading: Boolean = false)

    fun requestFreightByStorehouse(
        address: Address, voucher: VoucherVo?, conform: Conform?, showLoading: Boolean = false
    )

    fun applyPayPoints(payPoints: Long, showLoading: Boolean = false)
}
