/*
 * Adds a cover layer over the image viewer with a title, a caption and a save button that
 * downloads the image on screen and puts it in the device gallery. onAttach must run first: it
 * sets the context, calls register and inflates the cover into the Activity's container, and the
 * lazy binding, dialog and drawables depend on that. onPageSize tracks the shown index and
 * refreshes the button. A tap runs loadImage, then requestPermissionAndSave once Glide delivers a
 * file, then saveToGallery. Every outcome of that chain shown here ends in dismissDialog, which
 * clears the loading flag.
 */
package app.preview

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import share.ui.LoadingDialog
import app.media.ColorRes
import app.media.DrawableTinter
import app.media.ImageRes
import app.media.LayoutRes
import app.media.MediaSaver
import app.media.PhotoIdRes
import app.media.ToastRes
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.obtaren.photo.databinding.MojitoCoverBinding
import image.progress.ProgressFileTarget
import permission.util.PermissionManager
import permission.util.PermissionRequester
import garverix.gone
import garverix.visible
import viewer.ImageViewCallback
import viewer.ViewContextProvider
import java.io.File

class PreviewCover(
    private val urls: List<String>,
    private val specText: String?,
    private val itemCode: String?
) : ImageViewCallback, PermissionRequester {
    private lateinit var context: Context
    /**
     * True while a download-and-save is running. loadImage returns at once while it is set, and
     * only dismissDialog clears it.
     */
    private var loading = false
    private lateinit var mojitoCover: FrameLayout

    /*
     * 当前Cover布局视图View绑定
     */
    private val binding: MojitoCoverBinding by lazy { MojitoCoverBinding.bind(mojitoCover) }

    /*
     * 保存按钮图标：可保存时的原图标与已保存时的着色图标
     */
    private val placeholderDrawable: Drawable by lazy { ContextCompat.getDrawable(context, ImageRes.saveIcon)!! }
    private val errorDrawable: Drawable by lazy {
        DrawableTinter.tint(
            ContextCompat.getDrawable(context, ImageRes.saveIcon)!!,
            ContextCompat.getColor(context, ColorRes.disabledTint)
        )
    }

    /*
     * 记录已成功保存到相册的图片索引
     */
    private val checkedMap: HashMap<Int, Boolean> by lazy { hashMapOf() }

    /*
     * 预览层当前显示的图片索引
     */
    private var currentIndex = 0

    /*
     * 后备图片地址集：当前图片加载失败时，取用其中同位置的地址重新加载
     */
    private var fallbackUrls: List<String>? = null

    override lateinit var launcher: ActivityResultLauncher<Array<String>>

    private val loadingDialog by lazy { LoadingDialog(context) }
    /**
     * Resetting loading here, together with hiding the dialog, lets the next tap on the save
     * button start another save.
     */
    private fun dismissDialog() {
        loading = false
        loadingDialog.dismiss()
    }

    private fun showDialog() {
        loadingDialog.show()
    }

    private fun loadCurrentImage() {
        // Takes the fallback address at the same position as the current page, so fallbackUrls
        // must line up with urls index for index.
        val url = fallbackUrls!![currentIndex]
        Glide.with(context).asFile().load(url).into(object : ProgressFileTarget(url) {
            override fun onProgress(progress: Int) {}
            override fun onFinished() {}
            override fun onStart2() {}
            // A failure here ends the attempt with the failure toast; no further retry follows.
            override fun onLoadFailed(drawable: Drawable?) {
                super.onLoadFailed(drawable)
                dismissDialog()
                ToastUtils.showToastRes(context, ToastRes.saveFailed)
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                super.onResourceReady(resource, transition)
                requestPermissionAndSave(resource)
            }
        })
    }

    /**
     * 根据[checkedMap]判断当前图片是否已保存，并更新保存按钮的状态
     */
    private fun updateDownloadIcon() {
        // Compares with true because the lookup returns null for pages never saved. Example: after
        // page 2 is saved, returning to page 2 disables the button and shows the tinted icon,
        // while page 3 gets the enabled original icon.
        if (true == checkedMap[currentIndex]) {
            binding.coverImage.isEnabled = false
            binding.coverImage.setImageDrawable(errorDrawable)
        } else {
            binding.coverImage.isEnabled = true
            binding.coverImage.setImageDrawable(placeholderDrawable)
        }
    }

    /*
     * 通过Glide将当前图片下载为文件，成功后再保存到相册
     */
    private fun loadImage() {
        // The guard comes before showDialog, so a second tap neither reopens the dialog nor starts
        // a second request.
        if (loading) return
        showDialog()
        loading = true
        // currentIndex is read when the tap happens, so later page changes do not change which
        // address is fetched.
        val url = urls[currentIndex]
        Glide.with(context).asFile().load(url).into(object : ProgressFileTarget(url) {
            override fun onProgress(progress: Int) {}
            override fun onFinished() {}
            override fun onStart2() {}
            override fun onLoadFailed(drawable: Drawable?) {
                super.onLoadFailed(drawable)
                // With no fallback addresses the attempt ends here. Otherwise the same index is
                // retried from fallbackUrls, while loading stays true and the dialog stays up.
                if (fallbackUrls.isNullOrEmpty()) {
                    dismissDialog()
                    ToastUtils.showToastRes(context, ToastRes.saveFailed)
                } else {
                    loadCurrentImage()
                }
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                super.onResourceReady(resource, transition)
                requestPermissionAndSave(resource)
            }
        })
    }

    /**
     * 如果当前图片的保存需要申请权限，则申请权限，并根据申请情况决定是否保存图片；
     * 否则，直接保存图片
     */
    private fun requestPermissionAndSave(file: File) {
        val permissions = MediaSaver.storagePermissions()
        // A null or empty permission list means saving needs no runtime grant, so the file is
        // saved straight away.
        if (permissions.isNullOrEmpty()) {
            saveToGallery(file)
        } else {
            PermissionManager.request(this, permissions) { isGranted ->
                if (isGranted) {
                    saveToGallery(file)
                } else {
                    // A refusal ends the attempt with the failure toast and saves nothing.
                    dismissDialog()
                    ToastUtils.showToastRes(context, ToastRes.saveFailed)
                }
            }
        }
    }

    /**
     * 保存图片至系统相册
     * @param file 已下载到本地的图片文件
     */
    private fun saveToGallery(file: File) {
        MediaSaver.saveImage(file, context) { isSuccess ->
            dismissDialog()
            if (isSuccess) {
                ToastUtils.showToastRes(context, ToastRes.saveSuccess)
                // Marking the page and refreshing the icon disables the button, so the same page
                // cannot be saved twice from this cover.
                checkedMap[currentIndex] = true
                updateDownloadIcon()
            } else {
                ToastUtils.showToastRes(context, ToastRes.saveFailed)
            }
        }
    }

    /**
     * 返回一个占位VIEW
     */
    override fun getView(): View {
        // Returns a bare View. The visible cover is added directly to the Activity's container in
        // onAttach instead.
        return View(context)
    }

    /**
     * 将当前CoverView关联至预览页面的容器视图
     */
    override fun onAttach(context: ViewContextProvider) {
        // Must be set first, because the inflation below and the lazy dialog and drawables all
        // read this context.
        this.context = context.context
        register()
        // 拿到当前图片预览层位于的Activity
        with(context as Activity) {
            // 获取用于放置CoverView的容器视图
            val inner = findViewById<FrameLayout>(PhotoIdRes.coverContainer)!!
            // Makes the container apply system window insets as padding, so the cover is not drawn
            // under the system bars.
            inner.fitsSystemWindows = true
            // 加载自定义的CoverView视图布局
            mojitoCover = LayoutInflater.from(this@PreviewCover.context).inflate(
                LayoutRes.mojitoCover,
                inner,
                false
            ) as FrameLayout
            // 点击保存按钮时下载并保存当前图片
            binding.coverImage.setOnClickListener { loadImage() }
            // 将CoverView添加到容器视图
            inner.addView(mojitoCover)
        }
        // 文本为空时隐藏对应控件
        if (!specText.isNullOrEmpty()) {
            binding.verticalTitle.visible()
            binding.verticalTitle.text = specText
        } else {
            binding.verticalTitle.gone()
        }
        if (!itemCode.isNullOrEmpty()) {
            binding.caption.visible()
            binding.caption.text = itemCode
        } else {
            binding.caption.gone()
        }
    }

    /**
     * 页面切换时记录最新索引[index]，并刷新保存按钮状态
     */
    override fun onPageSize(pageCount: Int, index: Int) {
        // Each page change refreshes the button from checkedMap, so a page saved earlier shows as
        // disabled when the user returns to it.
        currentIndex = index
        updateDownloadIcon()
    }

    /**
     * 返回当前视图对象所处上下文的Activity
     */
    override fun getActivity(): Activity {
        // Relies on the same Activity cast as onAttach and works only after onAttach has set
        // context.
        return context as Activity
    }

    override fun onScale(scale: Float, fromScale: Float) {}
    override fun onDragState(state: Boolean, z: Boolean) {}
}
