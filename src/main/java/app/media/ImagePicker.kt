/*
 * Lets the user take images from either the camera or the album, then returns them as paths with
 * their pixel sizes. showSourceChooser stores the result callback and opens a two-item dialog. The
 * chosen source starts a PickerBuilder flow, and this object serves as both its result listener
 * and its loading-dialog supplier. Results come back through onImagesSelected. A cancelled picker
 * or a dismissed chooser calls cancelCallback instead. The same pickerConfig object backs both the
 * camera loader and the album loader.
 */
package app.media

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import app.camera.CameraLoader
import app.screen.ScreenSize
import app.dialog.SingleChooseDialog
import share.ui.LoadingDialog
import app.engine.AlbumEngine
import app.engine.CameraEngine
import app.entity.MediaItem
import app.listener.ImageSelectListener
import app.listener.LoadingHandler
import app.picker.PickerBuilder
import app.res.R
import app.stream.AlbumLoader
import app.util.FileUtils
import app.util.ThreadPools

class ImagePicker : ImageSelectListener<MediaItem>,
    LoadingHandler {
    private var loading = false

    /**
     * Its isCameraEnabled and isAlbumEnabled flags decide whether the loaders below are built at
     * all.
     */
    val pickerConfig = TopicListener()
    private var callback: ((results: List<ImageInfo>) -> Unit)? = null

    var cancelCallback: (() -> Unit)? = null

    /**
     * Read only when the album is launched, so setCompress must be called before the user picks
     * Album to have any effect.
     */
    private var compress = false

    private fun launchCamera(context: Context) {
        loading = true
        PickerBuilder.from(context)
            .openCamera(ThreadPools.mainExecutor())
            .albumLoader(createAlbumLoader())
            .listener(this)
            .cameraLoader(createCameraLoader())
            .start(this)
    }

    private fun launchAlbum(context: Context, maxCount: Int) {
        PickerBuilder.from(context)
            .openAlbum(ThreadPools.mainExecutor())
            .imageLoader(GlideImageLoader.instance)
            .languageType(languageType)
            .albumLoader(createAlbumLoader())
            .listener(this)
            .cameraLoader(createCameraLoader())
            .selectMode(if (compress) 2 else 1)
            .showCamera(true)
            .maxCount(maxCount)
            .gridColumns(4)
            .showGif(false)
            .start(this)
    }

    /**
     * Returns null when the camera is disabled in pickerConfig, so the builder gets no camera
     * loader. createAlbumLoader does the same for the album.
     */
    private fun createCameraLoader(): CameraEngine? {
        return if (pickerConfig.isCameraEnabled) {
            CameraLoader(pickerConfig)
        } else null
    }

    private fun createAlbumLoader(): AlbumEngine? {
        return if (pickerConfig.isAlbumEnabled) {
            AlbumLoader(pickerConfig)
        } else null
    }

    // 0 for Chinese, 2 otherwise
    private val languageType: Int
        get() = if (ScreenSize.currentLocale().language == "zh") 0 else 2

    override fun onImagesSelected(list: ArrayList<MediaItem>?) {
        loading = false
        // With no callback, or with a null or empty list, nothing is reported, but loading has
        // already been reset.
        if (callback != null && !(list == null || list.isEmpty())) {
            val resultList: MutableList<ImageInfo> = ArrayList()
            list.forEach {
                // The compressed file is preferred. The original path is used only when FileUtils
                // reports the compressed path as invalid.
                var path = it.compressPath
                if (FileUtils.isInvalid(path)) {
                    path = it.originalPath
                }
                val option = BitmapFactory.Options()
                // Reads only the image header to get its size, without loading the pixels. If
                // decoding fails, outWidth and outHeight stay at -1.
                option.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, option)
                resultList.add(ImageInfo(path, option.outWidth, option.outHeight))
            }
            callback?.invoke(resultList)
        }
    }

    /**
     * Supplies the dialog the picker shows while it is busy.
     */
    override fun create(context: Context): Dialog {
        return LoadingDialog(context)
    }

    fun showSourceChooser(context: Context, maxCount: Int, callback: (results: List<ImageInfo>) -> Unit) {
        // Each call replaces the stored callback, so results always go to the latest caller.
        this.callback = callback
        val chooser: MutableList<SingleChooseDialog.Item> = ArrayList()
        chooser.add(SingleChooseDialog.Item(context.getString(R.string.Camera), "CAMERA"))
        chooser.add(SingleChooseDialog.Item(context.getString(R.string.Album), "ALBUM"))
        val chooseDialog =
            SingleChooseDialog(context, chooser)
        chooseDialog.setOnItemSelectListener { item ->
            val value = item.value
            // Matches the value strings given to the two items above. Any other value starts
            // nothing.
            if (value == "CAMERA") {
                launchCamera(context)
            } else if (value == "ALBUM") {
                launchAlbum(context, maxCount)
            }
        }
        // Dismissing the chooser without picking a source reports a cancel, the same way as
        // cancelling inside the picker.
        chooseDialog.setOnCancelListener {
            if (cancelCallback != null) {
                cancelCallback!!.invoke()
            }
        }
        chooseDialog.show()
    }

    fun setCompress(compress: Boolean) {
        this.compress = compress
    }

    override fun onCancel() {
        loading = false
        if (cancelCallback != null) {
            cancelCallback!!.invoke()
        }
    }
}
