/*
 * Callback that gets the result of choosing a member voucher.
 */
package callback;

import com.obtaren.user.bean.MemberVoucher;

public interface VoucherSelectListener
{
    void onVoucherSelected(boolean isSuccess, MemberVoucher mVoucher);
}
