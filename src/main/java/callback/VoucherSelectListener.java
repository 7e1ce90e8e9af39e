package callback;

import com.obtaren.common.bean.Voucher;

public interface VoucherSelectListener
{
    /**
     * Receives the outcome flag together with the voucher.
     */
    void onResult(boolean isSuccess, Voucher mVoucher);
}
