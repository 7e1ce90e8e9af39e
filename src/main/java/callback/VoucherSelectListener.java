package callback;

import com.obtaren.common.bean.Voucher;

public interface VoucherSelectListener
{
    /**
     * Receives the outcome flag together with the voucher.
     */
    void onVoucherSelected(boolean isSuccess, Voucher mVoucher);
}
