package com.obtaren.recharge.ui.eload

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.callback.RechargeOrderPresenter
import app.util.OperatorRules
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.bean.Contact
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.bean.GoodsVo
import com.obtaren.user.bean.MemberVoucher
import com.obtaren.recharge.databinding.ActivityEloadBinding
import com.obtaren.recharge.ui.mobile.MobileRechargeFragment
import com.obtaren.recharge.widget.ContactMatchList
import com.obtaren.shop.R
import garverix.gone
import recharge.voucher.ELoadPresenter

/**
 * E-load (airtime recharge). Extras: "mobile", the number to recharge. Typing a number lists the
 * phone contacts that match it; the recharge goods and the store's vouchers show below.
 */
@Route(path = "/recharge/eload")
class ELoadActivity : ZegoActivity() {

    private val binding by lazy { ActivityEloadBinding.inflate(layoutInflater) }
    private val presenter by lazy { ELoadPresenter(this) }
    /**
     * One fragment is made per activity, always for GOODS_ID.
     */
    private val fragment by lazy { MobileRechargeFragment.newInstance(GOODS_ID) }
    private val orderPresenter by lazy { RechargeOrderPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.recharge_title)
        setPresenter(presenter)
        // The commit does not throw if state was already saved. The fragment may then be lost
        // instead.
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, fragment).commitAllowingStateLoss()
        binding.contactList.setOnContactMatchListListener(object : ContactMatchList.OnContactMatchListener {
            override fun onContactSelected(contact: Contact) {
                // Setting the text filters again, so it is set only when it changes.
                if (binding.inputText.text.toString() != contact.phone) {
                    binding.inputText.setText(contact.phone)
                    binding.inputText.setSelection(contact.phone.length)
                }
            }
        })
        // The watcher is set before the extra is written below, so the starting number is matched
        // and its operator shown at once.
        binding.inputText.doAfterTextChanged {
            presenter.filterContacts(it.toString())
            showOperator(it.toString())
        }
        binding.inputText.setText(intent.getStringExtra("mobile"))
        // Without permission the system asks first. onRequestPermissionsResult loads the contacts
        // on grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            presenter.requestContacts()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACTS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the dialog is cancelled, counts as denied. Contacts are not
        // loaded then.
        if (requestCode == REQUEST_CONTACTS && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            presenter.requestContacts()
        }
    }

    /** The operator whose number rules the typed number fits shows below it. */
    private fun showOperator(mobile: String) {
        val operator = OperatorRules.getOperatorName(this, mobile)
        // A number no rule fits hides the operator row.
        binding.middleLayout.visibility = if (operator == null) View.GONE else View.VISIBLE
        binding.priceText.text = operator
    }

    /**
     * Buys count of the amount goodsId as a mobile top-up order for the typed number; a number that
     * fits no operator's rules is refused and nothing is sent.
     */
    fun recharge(goods: GoodsVo, goodsId: String, count: Int, voucher: MemberVoucher?) {
        // The normalized number is the one both checked and sent, not the raw text.
        val mobile = OperatorRules.normalizePhone(binding.inputText.text.toString())
        if (OperatorRules.getOperatorName(this, mobile) == null) {
            showToastRes(R.string.login_phone_invalid)
            return
        }
        // No voucher is sent as an empty id.
        orderPresenter.buyGoods(MOBILE_ORDER_TYPE, goods, goodsId, count, voucher?.voucherId ?: "", mobile)
    }

    /** The recharge goods' store is known: its vouchers are the ones that apply. */
    fun loadVouchers(storeId: String) = presenter.loadVouchers(storeId)

    fun showVouchers(vouchers: List<MemberVoucher>) = fragment.showVouchers(vouchers)

    /**
     * Matches are shown against the text as it is now, which may have changed since filtering
     * began.
     */
    fun showMatchedContacts(contacts: List<Contact>) =
        binding.contactList.showMatchedContacts(binding.inputText.text.toString(), contacts)

    fun hideMatchedContacts() = binding.contactList.gone()

    /** A number typed before the contacts arrived is matched now. */
    fun onContactsReady() = presenter.filterContacts(binding.inputText.text.toString())

    companion object {
        /** The mobile recharge goods, the one TopicRouter opens this screen for. */
        const val GOODS_ID = "1026983"
        private const val REQUEST_CONTACTS = 1
        /** The order type of a mobile top-up; its "buy again" opens this screen with the number. */
        private const val MOBILE_ORDER_TYPE = 5
    }
}
