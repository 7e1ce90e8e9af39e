/*
 * Fills the form from the address extra, or from a new Address when none is passed, and treats a
 * non-null addressId as editing. On submit, save copies the trimmed inputs back into that same
 * object and stops with a toast at the first empty field. Otherwise it sends name, phone and
 * address, plus addressId when present, to the edit or add call. On success the object is returned
 * as the result and the screen closes; on failure the reply's message is shown as a toast and the
 * form stays open.
 */
package com.obtaren.user.ui.address

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.bean.Address
import com.obtaren.user.R
import com.obtaren.user.api.UserService
import com.obtaren.user.databinding.ActivityAddressAddBinding

/**
 * Adds a delivery address (member/address/add), or edits the one handed in as the "address"
 * extra (member/address/edit); the saved address goes back as the "address" extra.
 */
class AddressEditActivity : ZegoActivity() {

    private val binding by lazy { ActivityAddressAddBinding.inflate(layoutInflater) }
    private val address by lazy { intent.getParcelableExtra<Address>("address") ?: Address() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val editing = address.addressId != null
        binding.titleView.setText(if (editing) R.string.address_edit_title else R.string.address_add_title)
        binding.nameInput.setText(address.realName)
        binding.phoneInput.setText(address.mobPhone)
        binding.addressInput.setText(address.address)
        binding.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { save(editing) }
    }

    override fun getPageName() = "编辑收货地址"

    private fun save(editing: Boolean) {
        address.realName = binding.nameInput.text.toString().trim()
        address.mobPhone = binding.phoneInput.text.toString().trim()
        address.address = binding.addressInput.text.toString().trim()
        // The fields are checked in the order name, phone, address, so with all three empty only
        // the name message shows; 0 means all are filled.
        val empty = when {
            address.realName.isEmpty() -> R.string.address_name_empty
            address.mobPhone.isEmpty() -> R.string.address_phone_empty
            address.address.isEmpty() -> R.string.address_detail_empty
            else -> 0
        }
        if (empty != 0) {
            showToastRes(empty)
            return
        }
        val params = hashMapOf<String, Any>("realName" to address.realName, "mobPhone" to address.mobPhone, "address" to address.address)
        // Only an edit carries addressId; for a new address the key is left out.
        address.addressId?.let { params["addressId"] = it }
        val service = API.getInstance(UserService::class.java)
        showLoadingDialog()
        ApiUtils.request(this, if (editing) service.updateAddress(params) else service.createAddress(params), object : ApiCallback<BaseApiDataBean> {
            override fun onSuccess(result: ApiResult<BaseApiDataBean>) {
                dismissLoadingDialog()
                // A reply without addressId keeps the existing one, so an edit keeps its id.
                result.response?.addressId?.let { address.addressId = it }
                // The cast selects the Parcelable overload of putExtra.
                setResult(RESULT_OK, Intent().putExtra("address", address as Parcelable))
                finish()
            }

            override fun onFail(code: Int, result: ApiResult<BaseApiDataBean>?, e: Throwable?) {
                dismissLoadingDialog()
                showToastText(ApiUtils.getRequestMsg(result))
            }
        })
    }
}
