/*
 * Hosts a camera scanner that reads a QR code or bar code and either returns its text to the
 * caller or hands it to ScanHandler. start stores a callback and the flashEnabled flag in
 * companion state, then launches the activity for a result. onCreate asks for the camera
 * permission, and startCapture places a CaptureFragment and starts the scan-line animation only
 * once that permission is held. The fragment reports through captureListener, which finishes the
 * activity after every outcome. The stored callback is cleared when an instance is destroyed, so
 * it lasts for one scan session.
 */
package com.obtaren.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.common.base.ZegoActivity
import com.google.zxing.Result
import com.obtaren.scan.databinding.ActivityScanBinding
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import pub.devrel.easypermissions.EasyPermissions
import scanres.IdRes
import scanres.LayoutRes
import scanres.ScanStringIds
import app.util.ToastUtils
import app.util.ViewUtils

class ScanActivity : ZegoActivity(), EasyPermissions.PermissionCallbacks {

    private val binding by lazy { ActivityScanBinding.inflate(layoutInflater) }

    override fun getPageName(): String {
        return "扫一扫"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(IdRes.d)
            .init()
        titleBar.setTitle("QRCode/BarCode")
        // Capture starts here at once if the permission is already held; otherwise it waits for
        // onPermissionsGranted.
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCapture()
        } else {
            // The dialog's answer arrives in onRequestPermissionsResult, which passes it to
            // EasyPermissions so that it calls onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(
                this, "Please authorize to turn on the camera", requestCode,
                Manifest.permission.CAMERA
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // pendingCallback lives in the companion object and would otherwise outlive this activity,
        // so a later scan must supply it again through start.
        pendingCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only the first entry is checked, since CAMERA is the only permission this class
        // requests.
        if (perms[0] == Manifest.permission.CAMERA) {
            startCapture()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (perms[0] == Manifest.permission.CAMERA) {
            // No result is set before finishing, so the caller receives RESULT_CANCELED.
            ToastUtils.showToastText(this, resources.getString(ScanStringIds.a))
            finish()
        }
    }

    /**
     * Tracks the flashlight state; it starts off and flips on each tap of firstImage.
     */
    private var lightOn = false
    private fun toggleLight() {
        val newLightOn = !lightOn
        CodeUtils.isLightEnable(newLightOn)
        // lightOn changes only after the library call returns, so a throw there leaves the tracked
        // state as it was.
        lightOn = newLightOn
    }

    private fun startCapture() {
        val fragment = CaptureFragment()
        CodeUtils.setFragmentArgs(fragment, LayoutRes.c)
        fragment.setAnalyzeCallback(captureListener)
        supportFragmentManager.beginTransaction()
            .replace(IdRes.a, fragment)
            .commitAllowingStateLoss()

        // Moves the scan line from its place down 240 dp over 3 seconds, restarting from the top
        // endlessly because repeatCount is -1.
        val translateAnimation = android.view.animation.TranslateAnimation(
            0f,
            0f,
            0f,
            ViewUtils.dpToPx(this, 240f).toFloat()
        )
        val interpolator = LinearInterpolator()
        translateAnimation.interpolator = interpolator
        translateAnimation.duration = 3000
        translateAnimation.repeatCount = -1
        binding.secondImage.animation = translateAnimation
        binding.firstImage.setOnClickListener {
            toggleLight()
        }
    }

    private val captureListener = object : CodeUtils.AnalyzeCallback {

        override fun onAnalyzeSuccess(bitmap: Bitmap?, result: Result?) {
            // A null result shows an error toast and still finishes with no result set.
            if (result == null) {
                getPendingListener()
                ToastUtils.showToastText(this@ScanActivity, "have some error...")
            } else {
                val text = result.text

                getPendingListener()
                // With no stored callback, the activity acts as a plain picker and returns the
                // text to the launching activity under the "data" extra.
                if (getPendingCallback() == null) {
                    val intent = Intent()
                    intent.putExtra("data", text)
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    val codeType = CodeUtils.getCodeType(result.barcodeFormat)
                    // The flashEnabled flag from start chooses the coupon-only handler; otherwise
                    // the text and its code type go to the general scan path.
                    if (flashEnabled) {
                        ScanHandler.forActivity(this@ScanActivity).handleCouponOnly(text, getPendingCallback())
                    } else {
                        ScanHandler.forActivity(this@ScanActivity)
                            .scan(text, codeType, getPendingCallback(), getPendingListener())
                    }
                }
            }
            // Every branch above ends here, so a single scan closes the session and onDestroy then
            // clears the stored callback.
            finish()
        }

        override fun onAnalyzeFailed() {
            // Closes without setting a result, so the caller sees RESULT_CANCELED.
            finish()
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 400
        /**
         * This same value 400 is used as the permission request code and by start as the activity
         * request code.
         */
        val requestCode = PERMISSION_REQUEST_CODE

        private var pendingCallback: com.obtaren.scan.ScanHandler.ScanCallback? = null
        private var flashEnabled: Boolean = false

        fun start(
            activity: Activity,
            listener: com.obtaren.scan.ScanHandler.ScanListener? = null,
            callback: com.obtaren.scan.ScanHandler.ScanCallback? = null,
            flashEnabled: Boolean = false
        ) {
            // These are stored statically because the new instance reads them only after launch; a
            // second start before the first scan ends overwrites them.
            this.flashEnabled = flashEnabled
            setPendingListener(listener)
            setPendingCallback(callback)
            activity.startActivityForResult(
                Intent(activity, ScanActivity::class.java), PERMISSION_REQUEST_CODE
            )
        }

        // The listener is not kept; getPendingListener always returns null.
        fun setPendingListener(l: com.obtaren.scan.ScanHandler.ScanListener?) {}
        fun setPendingCallback(c: com.obtaren.scan.ScanHandler.ScanCallback?) { pendingCallback = c }
        fun getPendingListener(): com.obtaren.scan.ScanHandler.ScanListener? = null
        fun getPendingCallback(): com.obtaren.scan.ScanHandler.ScanCallback? = pendingCallback

    }
}
