package recharge.voucher;

import com.obtaren.bean.Contact;
import com.obtaren.user.api.bean.ApiMemberRechargeVoucherBean;

import java.util.List;

/** Results of VoucherDataSource: the voucher list (null on failure) and the phone contacts. */
public interface VoucherListener {
    /**
     * rsp is null when loading failed, so check it before reading.
     */
    void onVouchersLoaded(ApiMemberRechargeVoucherBean rsp);

    void onContactsLoaded(List<Contact> contactList);
}
