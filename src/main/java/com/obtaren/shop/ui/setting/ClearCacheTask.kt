/*
 * Clears the given directory on a background thread, then refreshes the settings screen's cache
 * size and toasts whether it worked.
 */
package com.obtaren.shop.ui.setting

import android.os.AsyncTask
import app.util.ToastUtils
import com.obtaren.shop.R
import java.io.File

class ClearCacheTask internal constructor(private val file: File, private val activity: SettingActivity) :
    AsyncTask<File, Void, Boolean>() {

    override fun onPostExecute(success: Boolean) {
        activity.loadCacheSize()
        val toast = if (success) R.string.clearCacheSuccess else R.string.clearCacheFail
        ToastUtils.showToastRes(activity, toast)
    }

    override fun doInBackground(vararg params: File): Boolean {
        // Uses the constructor's file; the arguments passed to execute() are ignored.
        return SettingActivity.clearDirectory(file)
    }
}
