/*
 * Requests for freight by address, for dealer freight with a VoucherVo and a Conform, and for a
 * platform voucher by SKU id, each taking a clearOrderInfo flag.
 */
package confirmorder.presenter;

import com.obtaren.common.bean.Address;
import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.VoucherVo;

public interface ConfirmOrderActions {

    void getFreight(Address address, boolean clearOrderInfo);

    void getDealerFreight(Address address, VoucherVo voucherVo,
                          Conform conform, boolean clearOrderInfo);

    void getPlatformVoucher(long skuId, boolean clearOrderInfo);

}
