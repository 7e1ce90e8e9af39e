/*
 * Fetches the store's available recharge vouchers over the API and reads phone contacts on a
 * background thread, reporting both to a VoucherListener. For vouchers, success passes the
 * response and failure passes null to onVouchersLoaded. Contacts come back through
 * onContactsLoaded after the task finishes.
 */
package recharge.voucher

import android.content.Context
import android.os.AsyncTask
import app.util.ContactHelper
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.bean.Contact
import com.obtaren.store.api.StoreService
import com.obtaren.user.api.bean.ApiMemberRechargeVoucherBean
import java.lang.ref.WeakReference
import mvp.BaseModel

/**
 * 优惠券数据源
 * 负责获取优惠券列表和联系人列表
 */
class VoucherDataSource : BaseModel() {

    /**
     * The service is built on first access, which is the first loadVouchers call.
     */
    private val storeServiceLazy: Lazy<StoreService> =
        lazy { API.getInstance(StoreService::class.java) }

    private val storeService: StoreService
        get() = storeServiceLazy.value

    fun loadVouchers(storeId: String, listener: VoucherListener) {
        ApiUtils.request(
            this,
            storeService.getStoreAvailableVoucherList(storeId),
            object : ApiCallback<ApiMemberRechargeVoucherBean> {
                override fun onSuccess(result: ApiResult<ApiMemberRechargeVoucherBean>?) {
                    listener.onVouchersLoaded(result?.response)
                }

                override fun onFail(
                    code: Int,
                    result: ApiResult<ApiMemberRechargeVoucherBean>?,
                    e: Throwable?
                ) {
                    listener.onVouchersLoaded(null)
                }
            })
    }

    /**
     * 异步加载联系人列表
     */
    fun loadContacts(context: Context, listener: VoucherListener) {
        // The context is held weakly, so a pending task does not keep it alive. The listener is
        // held strongly.
        ContactLoadTask(WeakReference(context), listener).execute()
    }

    /**
     * 联系人加载异步任务
     */
    private class ContactLoadTask(
        private val contextRef: WeakReference<Context>,
        private val listener: VoucherListener
    ) : AsyncTask<Void, Void, List<Contact>>() {

        override fun doInBackground(vararg params: Void?): List<Contact> {
            val context = contextRef.get()
            // If the context has been collected before the task runs, an empty list is returned
            // instead of reading contacts.
            return if (context != null) {
                ContactHelper.loadPhoneContacts(context)
            } else {
                ArrayList()
            }
        }

        /**
         * AsyncTask runs this on the main thread, so the listener may update views directly.
         */
        override fun onPostExecute(result: List<Contact>) {
            listener.onContactsLoaded(result)
        }
    }
}
