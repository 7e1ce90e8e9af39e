/*
 * Shows the member's vouchers page by page and lets them claim a new voucher, either by typing a
 * code and answering an image captcha or through the scanner. onCreate wires the views, fetches a
 * captcha and loads page 1 of the list once RechargeStoreUtils has loaded. getImageVerifyCode
 * keeps captchaKey current, and receiveVoucher sends that key with each claim. couponCallback
 * handles each claim result: it always fetches a new captcha, and on success it reloads the list
 * from page 1. The page field is shared by the first load, load-more, pull-to-refresh and the
 * error view's reload button.
 */
package com.obtaren.user.ui.voucher

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obtaren.api.config.ApiConfig
import garverix.gone
import garverix.loadImage
import garverix.visible
import app.core.common.recharge.RechargeStoreUtils
import app.core.user.R
import app.core.user.record.VoucherCenterRecord
import app.util.NumberFormatter
import app.util.ToastUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.api.CommonService
import com.obtaren.common.base.ZegoActivity
import com.obtaren.scan.ScanActivity
import com.obtaren.scan.VoucherReceiveHelper
import com.obtaren.user.api.UserService
import com.obtaren.user.api.bean.ApiMemberVoucherListBean
import com.obtaren.user.bean.MemberVoucher
import com.obtaren.widget.ContainerLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import refresh.animation.LoadMoreView2

/**
 * Also serves as the reload listener for the container's error view, so its button restarts the
 * list from page 1.
 */
class VoucherCenterActivity : ZegoActivity(), ContainerLayout.OnClickReLoadBtnListener {

    private val commonService by lazy { API.getInstance(CommonService::class.java) }
    private val userService by lazy { API.getInstance(UserService::class.java) }
    /**
     * Set only by receiveVoucher. couponCallback.onSuccess reads it and clears the typed fields
     * only when it is false.
     */
    private var isScan = false

    /**
     * Empty until the first captcha load succeeds. Each claim sends it so the captcha answer can
     * be checked against the image that was shown.
     */
    private var captchaKey = ""
    /**
     * The next page to request. A value of 1 means the list is rebuilt rather than appended to.
     */
    private var page = 1
    /**
     * Stays null until a page-1 response with at least one voucher creates it.
     */
    private var voucherListAdapter: VoucherListAdapter? = null

    /**
     * These lazy lookups only resolve after setContentView. All access to them happens in onCreate
     * after that call, or later.
     */
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout)!! }
    private val rvQuestList by lazy { findViewById<RecyclerView>(R.id.rvQuestList)!! }
    private val etCode by lazy { findViewById<EditText>(R.id.etCode)!! }
    private val etPwdCode by lazy { findViewById<EditText>(R.id.etPwdCode)!! }
    private val ivImageVerifyCode by lazy { findViewById<ImageView>(R.id.ivImageVerifyCode)!! }
    private val llRefresh by lazy { findViewById<View>(R.id.llRefresh)!! }
    private val btnAdd by lazy { findViewById<Button>(R.id.btnAdd)!! }
    private val llScanner by lazy { findViewById<View>(R.id.llScanner)!! }
    private val pbLoading by lazy { findViewById<View>(R.id.pbLoading)!! }

    private fun getContainerLayout() = findViewById<ContainerLayout>(R.id.container)!!

    /**
     * Picks the claim request from the code's prefix. For example, "90…" goes to receiveType90,
     * "80…" to receiveType80 and "70…" to receiveType70, which also receives isScan. A code such
     * as "55…" shows string_error_coupon, and an empty code or answer shows the default message.
     * No request is made in either of those cases, so couponCallback never runs and the captcha is
     * not refreshed.
     */
    private fun receiveVoucher(isScan: Boolean, code: String, verifyCode: String) {
        this.isScan = isScan
        var stringId = R.string.com_obtaren_shop_ui_mine_minevouchergetfragment0
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(verifyCode)) {
            // The code prefix decides which receive request is used
            if (code.startsWith("90") || code.startsWith("80") || code.startsWith("70")) {
                if (code.startsWith("90"))
                    VoucherReceiveHelper.getInstance(this)
                        .receiveType90(code, captchaKey, verifyCode, couponCallback)
                else if (code.startsWith("80"))
                    VoucherReceiveHelper.getInstance(this)
                        .receiveType80(code, captchaKey, verifyCode, couponCallback)
                else if (code.startsWith("70"))
                    VoucherReceiveHelper.getInstance(this)
                        .receiveType70(code, isScan, captchaKey, verifyCode, couponCallback)
                return
            }
            stringId = R.string.string_error_coupon
        }
        ToastUtils.showToastText(this, getString(stringId))
    }

    /**
     * Requests the current page. On success it either builds a new adapter (page 1) or appends
     * (later pages), sets the adapter's load-more state and then increments page. Both outcomes
     * stop the pull-to-refresh spinner.
     */
    private fun getMemberVoucherList() {
        ApiUtils.request(this, userService.getMemberVoucherList(page), object : ApiCallback<ApiMemberVoucherListBean> {
            override fun onSuccess(result: ApiResult<ApiMemberVoucherListBean>?) {
                refreshLayout.finishRefresh()
                getContainerLayout().showContent()

                result?.let {
                    if (page == 1) {
                        // An empty first page shows the empty view and returns before page++, so
                        // page stays 1 and the next refresh or reload asks for page 1 again.
                        if (it.response.voucherList == null || it.response.voucherList.isEmpty()) {
                            getContainerLayout().showEmpty(R.drawable.no_data_b, getString(R.string.com_obtaren_shop_ui_mine_minevouchermyfragment3), "")
                            return
                        }

                        // Each page-1 load replaces the adapter. Its load-more listener calls this
                        // method again, which by then requests the incremented page.
                        voucherListAdapter = VoucherListAdapter(this@VoucherCenterActivity, it.response.voucherList)
                        voucherListAdapter!!.setLoadMoreView(LoadMoreView2())
                        voucherListAdapter!!.setOnLoadMoreListener({
                            getMemberVoucherList()
                        }, rvQuestList)

                        rvQuestList.adapter = voucherListAdapter
                    } else {
                        // The !! relies on page only going past 1 after a page-1 load has created
                        // the adapter.
                        voucherListAdapter!!.addData(it.response.voucherList)
                    }
                    // loadMoreComplete lets the adapter ask for another page when scrolled to the
                    // end. loadMoreEnd stops further requests.
                    if (it.response.pageEntity.isHasMore) {
                        voucherListAdapter!!.loadMoreComplete()
                    } else {
                        voucherListAdapter!!.loadMoreEnd()
                    }

                    // For example, after page 1 loads, page becomes 2, so the next load-more asks
                    // for page 2 and leaves page at 3.
                    page++
                }
            }

            override fun onFail(code: Int, result: ApiResult<ApiMemberVoucherListBean>?, e: Throwable?) {
                // A failure on page 1 replaces the content with the error view, whose reload
                // button calls onClickReload. Later pages only mark load-more as failed, which
                // keeps the loaded items visible.
                if (page == 1) {
                    getContainerLayout().showError()
                } else {
                    voucherListAdapter?.loadMoreFail()
                }

                refreshLayout.finishRefresh()
            }
        })
    }

    /**
     * Shared by typed claims and the scanner. Every result, success or failure, fetches a new
     * captcha, so the next attempt uses a new key and image.
     */
    private val couponCallback = object : VoucherReceiveHelper.Callback {
        override fun onFail() {
            getImageVerifyCode()
        }

        override fun onSuccess() {
            getImageVerifyCode()
            if (!isScan) {
                etCode.setText("")
                etPwdCode.setText("")
            }
            // Resets the record that onCreate set to the entry time.
            VoucherCenterRecord.setEnterTime(0)
            ToastUtils.showToastText(this@VoucherCenterActivity, getString(R.string.string_get_coupon_success))
            // Reloads from page 1 behind the loading view, so the newly claimed voucher appears in
            // the rebuilt list.
            getContainerLayout().showLoading()
            page = 1
            getMemberVoucherList()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }

    override fun getPageName() = "优惠券"

    private fun initView() {
        etPwdCode.addTextChangedListener(textWatcher)
        etCode.addTextChangedListener(textWatcher)
        ivImageVerifyCode.setOnClickListener {
            getImageVerifyCode()
        }
        llRefresh.setOnClickListener {
            getImageVerifyCode()
        }
        // The text of etPwdCode goes in as the voucher code and the text of etCode as the captcha
        // answer.
        btnAdd.setOnClickListener {
            receiveVoucher(false, etPwdCode.text.toString(), etCode.text.toString())
        }
        refreshLayout.setEnableRefresh(true)
        // A pull resets to page 1, which rebuilds the adapter instead of appending.
        refreshLayout.setOnRefreshListener {
            page = 1
            getMemberVoucherList()
        }
        llScanner.setOnClickListener {
            // The scanner gets couponCallback directly, so a scanned claim reports back through
            // the same success and failure handling as a typed one.
            ScanActivity.start(this, null, couponCallback, true)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateBtnAddEnableState()
        }

    }

    /**
     * Enables the add button only when both fields hold something after trimming spaces and
     * control characters. For example, "  " trims to empty and keeps the button disabled.
     */
    private fun updateBtnAddEnableState() {
        val imgText = etPwdCode.text.toString().trim { it <= ' ' }
        val codeText = etCode.text.toString().trim { it <= ' ' }
        val canEnable = !TextUtils.isEmpty(imgText) && !TextUtils.isEmpty(codeText)
        // Writes isEnabled only when the value actually changes, since this runs on every
        // keystroke in either field.
        if (canEnable != btnAdd.isEnabled) {
            btnAdd.isEnabled = canEnable
        }
    }

    /**
     * Shows the progress view while a new captcha key is fetched. On success it hides the retry
     * view and loads the captcha image for that key. On failure it shows llRefresh, whose tap
     * tries again.
     */
    private fun getImageVerifyCode() {
        pbLoading.visible()
        ApiUtils.request(this, commonService.getImageVerifyCode(), object : ApiCallback<BaseApiDataBean> {
            override fun onSuccess(result: ApiResult<BaseApiDataBean>?) {
                pbLoading.gone()
                llRefresh.gone()
                result?.let {
                    captchaKey = it.response.captchaKey
                    // The image URL carries the same captchaKey that later claims send, so the
                    // picture and the key stay paired.
                    ivImageVerifyCode.loadImage(
                        "${ApiConfig.HOST}/captcha/makecaptcha?captchaKey=$captchaKey&clientType=android"
                    )
                }
            }

            override fun onFail(code: Int, result: ApiResult<BaseApiDataBean>?, e: Throwable?) {
                pbLoading.gone()
                llRefresh.visible()
            }
        })
    }

    override fun onClickReload() {
        page = 1
        getMemberVoucherList()
    }

    /**
     * setContentView must run before initView and before any lazy view is touched. The entry time
     * is stored before anything else that reads VoucherCenterRecord.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_center)
        VoucherCenterRecord.setEnterTime(System.currentTimeMillis())
        titleBar.setTitle(R.string.Coupons)
        getContainerLayout().setOnClickReLoadBtnListener(this@VoucherCenterActivity)
        initView()
        // The list waits for the recharge store, whose vouchers open the e-load screen.
        RechargeStoreUtils.load { if (!isDestroyed) getMemberVoucherList() }
        // The captcha loads straight away and does not wait for the recharge store.
        getImageVerifyCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper instance that was obtained with this activity.
        VoucherReceiveHelper.getInstance(this).release()
    }

}

/** The member's vouchers as coupon cards; shared by the voucher centre and the coupons list. */
class VoucherListAdapter(private val activity: Activity, data: List<MemberVoucher>) : BaseQuickAdapter<MemberVoucher, BaseViewHolder>
        (
        R.layout.template_member_voucher_item,
        data
    ) {
        /**
         * Fills one card, and its click goes to VoucherItemClickListener. The state is chosen in
         * this order: available (voucherState 0, voucherExpiredState 0, appUsable 1), then used
         * (voucherState 1), then unavailable (expired, or appUsable 0).
         */
        override fun convert(helper: BaseViewHolder, voucher: MemberVoucher?) {
            voucher?.let {
                val store = voucher.store
                helper.getView<LinearLayout>(R.id.llContent)
                    .setOnClickListener(VoucherItemClickListener(voucher, store))
                helper.getView<TextView>(R.id.tvStoreName).text =
                    if (TextUtils.isEmpty(voucher.storeName)) "" else voucher.storeName
                helper.getView<TextView>(R.id.tvCouponTime).text =
                    activity.getString(R.string.com_obtaren_shop_adapter_discountcouponadapter0) + voucher.endTimeText
                helper.getView<TextView>(R.id.tvCouponDesc).text = voucher.voucherDescribe
                helper.getView<TextView>(R.id.tvCouponCondition1).text =
                    activity.getString(R.string.money_ks) + NumberFormatter.formatLong(voucher.price)
                helper.getView<TextView>(R.id.tvCouponCondition2).text =
                    " off " + activity.getString(R.string.money_ks) + NumberFormatter.formatLong(voucher.limitAmount) + "+"
                val tvGetVoucher = helper.getView<TextView>(R.id.tvGetVoucher)
                val llUse = helper.getView<LinearLayout>(R.id.llUse)
                val llLeft = helper.getView<LinearLayout>(R.id.llLeft)
                val rlRight = helper.getView<RelativeLayout>(R.id.rlRight)
                // Available cards hide the status text and show the use area. The colour set on
                // the status text stays in place for when the view is reused in another state.
                if (voucher.voucherState == 0 && voucher.voucherExpiredState == 0 && voucher.appUsable == 1) {
                    tvGetVoucher.text = activity.getString(R.string.Available)
                    tvGetVoucher.gone()
                    llUse.visible()
                    tvGetVoucher.setTextColor(ContextCompat.getColor(activity, R.color.bottom_bar_red_3))
                    // A voucher with no store gets the default skin, and a store voucher gets the
                    // yellow one.
                    if (store == null) {
                        llLeft.setBackgroundResource(R.drawable.shape_coupon_default)
                        rlRight.setBackgroundResource(R.drawable.shape_coupon_dashes_default)
                        llUse.setBackgroundResource(R.drawable.shape_bg_use_coupon1)
                    } else {
                        llLeft.setBackgroundResource(R.drawable.shape_coupon_yellow)
                        rlRight.setBackgroundResource(R.drawable.shape_coupon_dashes_yellow)
                        llUse.setBackgroundResource(R.drawable.shape_bg_use_coupon2)
                    }
                } else if (voucher.voucherState == 1) {
                    tvGetVoucher.text = activity.getString(R.string.Used)
                    tvGetVoucher.visible()
                    llUse.gone()
                    llLeft.setBackgroundResource(R.drawable.shape_coupon_disable)
                    rlRight.setBackgroundResource(R.drawable.shape_coupon_dashes_disable)
                    tvGetVoucher.setTextColor(ContextCompat.getColor(activity, R.color.nc_red_3))
                } else if (voucher.voucherExpiredState != 0 || voucher.appUsable == 0) {
                    tvGetVoucher.setText(R.string.Unavailable)
                    tvGetVoucher.visible()
                    llUse.gone()
                    llLeft.setBackgroundResource(R.drawable.shape_coupon_disable)
                    rlRight.setBackgroundResource(R.drawable.shape_coupon_dashes_disable)
                    tvGetVoucher.setTextColor(ContextCompat.getColor(activity, R.color.nc_red_3))
                }
            }
        }

}
