/*
 * Drives the recharge screen's contact suggestions and voucher list. requestContacts and
 * loadVouchers hand work to VoucherDataSource, which answers through the VoucherListener callbacks
 * here. Contacts are cached once with digit-only phone numbers, and filterContacts matches typed
 * input against that cache.
 */
package recharge.voucher

import android.content.Context
import android.text.TextUtils
import app.util.OperatorRules
import com.obtaren.bean.Contact
import com.obtaren.recharge.ui.eload.ELoadActivity
import com.obtaren.user.api.bean.ApiMemberRechargeVoucherBean
import mvp.BasePresenter

/**
 * ELoad（话费充值）功能的Presenter
 * 负责联系人筛选、优惠券列表加载等业务逻辑
 */
class ELoadPresenter(activity: ELoadActivity) : BasePresenter<ELoadActivity, VoucherDataSource>(activity), VoucherListener {

    /** 联系人列表缓存 */
    private val contacts = ArrayList<Contact>()

    /**
     * Passes the view as the Context; the result arrives later through onContactsLoaded.
     */
    fun requestContacts() {
        model!!.loadContacts(view as Context, this)
    }

    /**
     * 输入到正确的格式，开始筛选
     *
     * @param phoneNumber 手机号码
     */
    fun filterContacts(phoneNumber: String) {
        if (view == null) {
            return
        }

        // Until onContactsLoaded fills the cache, input leaves the view unchanged.
        if (contacts.isEmpty()) {
            return
        }

        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length < 3) {
            view!!.hideMatchedContacts()
            return
        }

        val matchPhone = OperatorRules.normalizePhone(phoneNumber)
        val filteredContacts = ArrayList<Contact>()
        for (contact in contacts) {
            // This is a substring match on digit-only numbers: a normalized input of 912 matches a
            // cached 639123456789.
            if (contact.phone.contains(matchPhone)) {
                filteredContacts.add(contact)
            }
        }

        if (filteredContacts.isEmpty()) {
            view!!.hideMatchedContacts()
        } else {
            view!!.showMatchedContacts(filteredContacts)
        }
    }

    override fun onVouchersLoaded(rsp: ApiMemberRechargeVoucherBean?) {
        if (view == null) {
            return
        }
        if (rsp == null) {
            view!!.showVouchers(ArrayList())
        } else {
            view!!.showVouchers(rsp.voucherList)
        }
    }

    override fun onContactsLoaded(contactList: List<Contact>?) {
        if (view == null) {
            return
        }

        // A null list keeps the old cache and skips onContactsReady. An empty list clears the
        // cache and still calls it.
        if (contactList != null) {
            this.contacts.clear()

            for (contact in contactList) {
                // Rewrites each phone in place to digits only, so 0917-123 4567 becomes
                // 09171234567.
                contact.phone = Regex("[^\\d]").replace(contact.phone, "")
            }

            contacts.addAll(contactList)
            view!!.onContactsReady()
        }
    }

    fun loadVouchers(storeId: String) {
        model!!.loadVouchers(storeId, this)
    }
}
