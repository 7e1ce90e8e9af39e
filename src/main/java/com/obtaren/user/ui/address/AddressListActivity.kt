/*
 * Loads the member's addresses into a list and returns a result to the caller in one of two ways.
 * A tapped row is wrapped in a new Intent. An address coming back from the edit screen is passed
 * on as the very Intent that screen returned. Both paths meet in handBack, which sets RESULT_OK
 * and finishes, so the list closes after either choice. The container layout switches between
 * loading, content and error, and its reload button reruns the same request.
 */
package com.obtaren.user.ui.address

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.bean.Address
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiAddressListDataBean
import com.obtaren.user.databinding.ActivityAddressListBinding
import com.obtaren.widget.ContainerLayout
import router.RouterHelper

/**
 * The member's delivery addresses (member/address/list), opened by confirm order with request
 * code 1. Tapping one hands it back as the "address" extra; an address added through the add
 * button is handed back the same way.
 */
class AddressListActivity : ZegoActivity(), ContainerLayout.OnClickReLoadBtnListener {

    private val binding by lazy { ActivityAddressListBinding.inflate(layoutInflater) }
    private val adapter = AddressAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.address_list_title)
        binding.addressList.adapter = adapter
        binding.addButton.setOnClickListener {
            // Request code 1 is used here, but onActivityResult does not check the code, so any OK
            // result that carries data is handed back as it is.
            RouterHelper.getInstance().build("/user/address/edit").navigation(this, 1)
        }
        binding.containerLayout.setOnClickReLoadBtnListener(this)
        // The first load goes through the reload path, so the loading state shows before the
        // request is sent.
        onClickReload()
    }

    override fun onClickReload() {
        binding.containerLayout.showLoading()
        ApiUtils.request(this, API.getInstance(UserService::class.java).getAddressList(), object : ApiCallback<ApiAddressListDataBean> {
            override fun onSuccess(result: ApiResult<ApiAddressListDataBean>) {
                binding.containerLayout.showContent()
                // A null response or a missing list gives an empty copy, and the empty image below
                // is then shown.
                adapter.setNewData(ArrayList(result.response?.addressList.orEmpty()))
                binding.emptyImage.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFail(code: Int, result: ApiResult<ApiAddressListDataBean>?, e: Throwable?) {
                binding.containerLayout.showError()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            handBack(data)
        }
    }

    override fun getPageName() = "收货地址"

    private fun handBack(data: Intent) {
        setResult(RESULT_OK, data)
        finish()
    }

    private inner class AddressAdapter : BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: Address?) {
            item ?: return
            helper.getView<TextView>(R.id.tvAddressName).text = item.displayRealName + "  " + item.mobPhone
            helper.getView<TextView>(R.id.tvAddressDetail).text = item.displayAreaInfo + " " + item.displayAddress
            // The cast selects the Parcelable overload of putExtra for the "address" extra.
            helper.itemView.setOnClickListener { handBack(Intent().putExtra("address", item as Parcelable)) }
        }
    }
}
