/*
 * Shows the screen reached after registration. It displays the mobile in dealer mode or the member
 * name otherwise, taken from the MemberInfo parcel under "data", and falls back to MemberCache
 * when that extra is absent. The done button and the back key both run onBackAction, which pops
 * AppEnvironment back to GuideLoginActivity and finishes that activity too if it ends up on top.
 */
package com.obtaren.user.ui.login.register

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.base.BaseActivity
import com.obtaren.user.bean.MemberInfo
import com.obtaren.user.databinding.ActivityRegisterSuccessBinding
import com.obtaren.user.ui.login.GuideLoginActivity
import dealer.DealerMode
import environment.AppEnvironment
import member.MemberCache
import res.IdRes

class RegisterSuccessActivity : BaseActivity(), BaseActivity.BarConfigurer {
    private val binding by lazy {
        ActivityRegisterSuccessBinding.inflate(layoutInflater)
    }
    /**
     * Null when the intent has no extras or no "data" entry; the lazy delegate reads the parcel
     * only once, however often onCreate checks it.
     */
    private val memberInfo by lazy {
        intent?.extras?.getParcelable<MemberInfo>("data")
    }

    override fun configure(immersionBar: ImmersionBar) {
        immersionBar.statusBarColor(IdRes.barColor).statusBarDarkFont(true, 0.3f).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setBarConfigurer(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.messageText.text = if (DealerMode.isEnabled()) {
            if (memberInfo == null) {
                MemberCache.getMobile2()
            } else {
                memberInfo?.mobile
            }
        } else {
            if (memberInfo == null) {
                MemberCache.getMemberName2()
            } else {
                memberInfo?.memberName
            }
        }
        binding.doneButton.setOnClickListener {
            onBackAction()
        }
    }

    private fun onBackAction() {
        AppEnvironment.getInstance().popTo(GuideLoginActivity::class.java)
        // If the pop left GuideLoginActivity on top, it is finished as well, so this flow closes
        // past it.
        if (AppEnvironment.getInstance().getTopActivity() is GuideLoginActivity) {
            val activity = AppEnvironment.getInstance().getTopActivity()
            (activity as GuideLoginActivity).finish()
        }
    }

    /**
     * Does not call super, so the back key follows the same path as the done button instead of
     * just closing this screen.
     */
    override fun onBackPressed() {
        onBackAction()
    }
}
