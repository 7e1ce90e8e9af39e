/*
 * Shows a scanned text that start passes in under the "data" extra, where a missing extra shows as
 * an empty string. The text is read lazily, once the intent exists, and put into resultText in
 * onCreate.
 */
package com.obtaren.scan

import android.content.Context
import android.os.Bundle
import com.obtaren.base.BaseActivity
import com.obtaren.scan.databinding.ActivityScanUnkownResultBinding

class ScanErrorResultActivity : BaseActivity() {

    private val binding by lazy { ActivityScanUnkownResultBinding.inflate(layoutInflater) }
    private val content by lazy { intent.extras?.getString("data","") ?: "" }

    companion object {
        fun start(context: Context, content: String) {
            val bundle = Bundle()
            bundle.putString("data", content)
            val intent = android.content.Intent(context, com.obtaren.scan.ScanErrorResultActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        titleBar.setTitle("result")
        binding.resultText.setText(content)
    }
}
