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
import screen.ScreenSize
import garverix.gone
import garverix.visible

@Route(path = "/common/language")
class
LanguageChooseActivity : BaseActivity() {
    private val bindingLazy = lazy { ActivityLanguageChooseBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        titleBar.setTitle(R.string.language_title)

        // Only the language code of the current locale picks the check mark. A code outside these
        // four leaves every mark hidden.
        when (ScreenSize.getLocale(activity!!).language) {
            "zh" -> {
                binding.ivChinese.visible()
            }
            "en" -> {
                binding.ivEnglish.visible()
            }
            "my" -> {
                binding.ivMM3.visible()
            }
            "zwagyi" -> {
                binding.ivZawgyi.visible()
            }
        }

        binding.llZawgyi.setOnClickListener {
            showZawgyiDialog(it)
        }
        binding.llMM3.setOnClickListener {
            showMyanmarDialog(it)
        }
        binding.llEnglish.setOnClickListener {
            showEnglishDialog(it)
        }
        binding.llChinese.setOnClickListener {
            showChineseDialog(it)
        }
    }

    // All four marks are cleared first, so exactly one is visible afterwards.
    private fun applyLanguage(v: View) {
        binding.ivZawgyi.gone()
        binding.ivMM3.gone()
        binding.ivEnglish.gone()
        binding.ivChinese.gone()
        when (v.id) {
            R.id.llChinese -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_CHINESE)
                binding.ivChinese.visible()
            }
            R.id.llEnglish -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_ENGLISH)
                binding.ivEnglish.visible()
            }
            R.id.llMM3 -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_MYANMAR)
                binding.ivMM3.visible()
            }
            R.id.llZawgyi -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_ZAWGYI)
                binding.ivZawgyi.visible()
            }
            else -> {
                ScreenSize.setLanguage(activity, ScreenSize.LANG_ZAWGYI)
            }
        }

        // Restart the app at the index page in a fresh task.
        (BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .killBackgroundProcesses(BaseApplication.getInstance().packageName)

        // Clearing the task drops this activity and everything below it, so the index page is
        // rebuilt with the new language.
        RouterHelper.getInstance()
            .build("/app/index")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
        // Zero animations make the restart look like an instant switch.
        overridePendingTransition(0, 0)
    }


    // The passed view is ignored. The row is always resolved from binding, so each dialog applies
    // only its own language.
    private fun showMyanmarDialog(v: View) {
        showConfirmDialog(
            binding.ivMM3,
            getString(R.string.change_language, binding.tvMM3.text.toString())
        ) {
            applyLanguage(binding.llMM3)
        }
    }

    private fun showZawgyiDialog(v: View) {
        showConfirmDialog(
            binding.ivZawgyi,
            getString(R.string.change_language, binding.tvZawgyi.text.toString())
        ) {
            applyLanguage(binding.llZawgyi)
        }
    }

    private fun showEnglishDialog(v: View) {
        showConfirmDialog(
            binding.ivEnglish,
            getString(R.string.change_language, binding.tvEnglish.text.toString())
        ) {
            applyLanguage(binding.llEnglish)
        }
    }

    private fun showChineseDialog(v: View) {
        showConfirmDialog(
            binding.ivChinese,
            getString(R.string.change_language, binding.tvChinese.text.toString())
        ) {
            applyLanguage(binding.llChinese)
        }
    }

    // The check mark is visible only for the current language, so nothing to confirm then.
    private fun showConfirmDialog(v: ImageView, text: String, jump: () -> Unit) {
        // The check mark's visibility doubles as the "already selected" flag. Tapping the current
        // language opens no dialog.
        if (v.visibility == VISIBLE) {
            return
        }
        ConfirmDialog(activity)
            .setTitle(text)
            .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    // The language is applied only on confirm. Dismissing the dialog leaves the
                    // setting and the marks unchanged.
                    jump.invoke()
                }
            })
            .show()

    }
}
