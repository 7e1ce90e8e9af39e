/*
 * Decides where a tapped voucher card leads. Used or expired vouchers do nothing. A recharge
 * voucher opens its recharge URL, and a store voucher opens either the recharge screen or the
 * store. A voucher with no store opens the app's index screen at tab 0.
 */
package com.obtaren.user.ui.voucher

import android.view.View
import app.core.common.recharge.RechargeStoreUtils
import search.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.obtaren.common.bean.StoreInfo
import com.obtaren.user.bean.MemberVoucher

internal class VoucherItemClickListener(private val voucher: MemberVoucher, private val store: StoreInfo?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any positive state stops here. For example, voucherState 1 (used) or voucherExpiredState
        // 1 makes the tap do nothing.
        if (voucher.voucherState > 0 || voucher.voucherExpiredState > 0) {
            return
        }
        if (voucher.isRechargeVoucher) {
            ARouter.getInstance().build("/recharge/webEload")
                .withString("url", voucher.rechargeUrl)
                .navigation()
        } else {
            if (store != null) {
                // A store that RechargeStoreUtils knows as a recharge store opens the recharge
                // screen instead of the store page.
                if (RechargeStoreUtils.isRechargeStore(store.storeId)) {
                    ARouter.getInstance()
                        .build("/recharge/eload")
                        .navigation()
                } else {
                    AnalyticsTracker.openStore(store.storeId)
                }
            } else {
                if (voucher.voucherState == 1 || voucher.voucherExpiredState == 1) {
                    return
                }
                ARouter.getInstance()
                    .build("/app/index")
                    .withInt("index", 0)
                    .navigation()
            }
        }
    }

}
