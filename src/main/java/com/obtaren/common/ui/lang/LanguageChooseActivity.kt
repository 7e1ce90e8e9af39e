/*
 * Lists four languages and puts a check mark on the active one. Tapping a row asks for
 * confirmation, and on confirm the choice is stored through ScreenSize and the app restarts at the
 * index route. The marks also act as this screen's state: onCreate shows the mark of the stored
 * locale, and showConfirmDialog ignores a row whose mark is already visible. Control runs from a
 * row's click listener to its show*Dialog method, then to showConfirmDialog, and from the confirm
 * callback to applyLanguage.
 */
package com.obtaren.common.ui.lang

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtaren.base.BaseActivity
import com.obtaren.base.BaseApplication
import com.obtaren.common.R
import com.obtaren.common.databinding.ActivityLanguageChooseBinding
import app.dialog3.ConfirmDialog
import router.RouterHelper
import app.screen.ScreenSize
import garverix.gone
import garverix.visible

@Route(path = "/common/language")
class
LanguageChooseActivity : BaseActivity() {
    // Inflation waits for the first read of binding, which happens at setContentView in onCreate.
    private val bindingLazy = lazy { ActivityLanguageChooseBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.language_title)

        // The tag of the chosen locale picks the check mark ("my-MM" is Unicode Myanmar, "my"
        // Zawgyi). No choice yet, or a tag outside these four, leaves every mark hidden.
        when (ScreenSize.getLocale(activity!!)?.toLanguageTag()) {
            "zh" -> {
                binding.imageOne.visible()
            }
            "en" -> {
                binding.imageTwo.visible()
            }
            "my-MM" -> {
                binding.imageThree.visible()
            }
            "my" -> {
                binding.imageFour.visible()
            }
        }

        // Each row opens its own dialog, and the click's view argument is not used by the dialogs.
        binding.layoutFour.setOnClickListener {
            showZawgyiDialog(it)
        }
        binding.layoutThree.setOnClickListener {
            showMyanmarDialog(it)
        }
        binding.layoutTwo.setOnClickListener {
            showEnglishDialog(it)
        }
        binding.layoutOne.setOnClickListener {
            showChineseDialog(it)
        }
    }

    // All four marks are hidden first, so that at most one is visible afterwards. The id of the
    // passed view then picks the language. Any id other than the four listed stores Zawgyi and
    // leaves every mark hidden.
    private fun applyLanguage(v: View) {
        binding.imageFour.gone()
        binding.imageThree.gone()
        binding.imageTwo.gone()
        binding.imageOne.gone()
        when (v.id) {
            R.id.llChinese -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_CHINESE)
                binding.imageOne.visible()
            }
            R.id.llEnglish -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_ENGLISH)
                binding.imageTwo.visible()
            }
            R.id.llMM3 -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_MYANMAR)
                binding.imageThree.visible()
            }
            R.id.llZawgyi -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_ZAWGYI)
                binding.imageFour.visible()
            }
            else -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_ZAWGYI)
            }
        }

        // Restart the app at the index page in a fresh task.
        (BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .killBackgroundProcesses(BaseApplication.getInstance().packageName)

        RouterHelper.getInstance()
            .build("/app/index")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
        // Passing 0, 0 turns off the transition animation for the switch.
        overridePendingTransition(0, 0)
    }


    // The dialog title is change_language filled with the row's visible label. For example, when
    // the third row reads "Myanmar", that name goes into the string.
    private fun showMyanmarDialog(v: View) {
        showConfirmDialog(
            binding.imageThree,
            getString(R.string.change_language, binding.textThree.text.toString())
        ) {
            applyLanguage(binding.layoutThree)
        }
    }

    private fun showZawgyiDialog(v: View) {
        showConfirmDialog(
            binding.imageFour,
            getString(R.string.change_language, binding.textFour.text.toString())
        ) {
            applyLanguage(binding.layoutFour)
        }
    }

    private fun showEnglishDialog(v: View) {
        showConfirmDialog(
            binding.imageTwo,
            getString(R.string.change_language, binding.textTwo.text.toString())
        ) {
            applyLanguage(binding.layoutTwo)
        }
    }

    private fun showChineseDialog(v: View) {
        showConfirmDialog(
            binding.imageOne,
            getString(R.string.change_language, binding.textOne.text.toString())
        ) {
            applyLanguage(binding.layoutOne)
        }
    }

    // The check mark is visible only for the current language, so nothing to confirm then.
    private fun showConfirmDialog(v: ImageView, text: String, jump: () -> Unit) {
        if (v.visibility == VISIBLE) {
            return
        }
        // jump runs only from onConfirm, so the language and marks change only after the user
        // confirms.
        ConfirmDialog(activity)
            .setTitle(text)
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    jump.invoke()
                }
            })
            .show()

    }
}
