package com.obtaren.shop.ui.setting

import android.os.Bundle
import com.obtaren.common.base.ZegoActivity
import com.obtaren.shop.R
import com.obtaren.shop.databinding.ActivityAboutUsBinding
import java.util.Calendar

class AboutUSActivity : ZegoActivity() {

    private val binding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "关于"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        titleBar.setTitle(R.string.aboutUs)
        // The version text is a fixed string, so it does not change when the app version changes.
        binding.tvAppName.text = getString(R.string.app_name) + " Android  2.9.9"
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.copyRight.text = "Copyright © 2016-$year"
    }
}
