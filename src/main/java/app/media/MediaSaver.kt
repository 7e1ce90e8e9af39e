/*
 * Saves an image file into the device's shared camera folder and reports success through a
 * callback on the UI thread. saveImage sniffs the format from the file's leading bytes to pick a
 * MIME type and extension. It then copies on a new thread, through a MediaStore insert on API 29+
 * or by a direct file copy into DCIM otherwise. After a successful copy it asks MediaScanner to
 * index the file. The object also holds helpers for scaled image sizes and storage permissions.
 */
package app.media

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import kotlin.math.floor

object MediaSaver {

    /**
     * Takes the subtype after the first slash, so "image/png" gives ".png". A string with no slash
     * makes indexOf return -1, the separator 0, and the result falls back to ".png".
     */
    private fun fileExtension(mimeType: String): String = try {
        val separator = mimeType.indexOf("/") + 1
        if (separator > 0) ".${mimeType.substring(separator)}" else ".png"
    } catch (e: Exception) { e.printStackTrace(); ".png" }

    private fun scanMedia(context: Context, mediaPath: String, mimeType: String) {
        // The scanner connects and scans from its own constructor, so creating it is enough.
        MediaScanner(context, mediaPath, mimeType)
    }

    private fun copyToMediaStore(
        resolver: ContentResolver, uri: Uri, source: File,
        context: Context, mimeType: String,
        onComplete: (Boolean) -> Unit
    ) {
        // Becomes true only when the resolver returns a stream and the copy finishes; a null
        // stream or any exception leaves it false and is swallowed.
        var success = false
        try {
            resolver.openOutputStream(uri)?.use { out ->
                source.inputStream().use { inp -> FileUtils.copy(inp, out) }
                success = true
            }
        } catch (e: Exception) {
        } finally {
            (context as Activity).runOnUiThread {
                // The file is scanned only when the content URI resolves to a file path.
                if (success) UriPathResolver.getPath(context, uri)?.let { scanMedia(context, it, mimeType) }
                onComplete(success)
            }
        }
    }

    private fun copyToCameraFolder(
        externalDir: File, extState: String?, name: String, source: File,
        context: Context, mimeType: String,
        onComplete: (Boolean) -> Unit
    ) {
        if (!externalDir.exists()) externalDir.mkdirs()
        // When external storage is mounted, files go into a Camera subfolder; otherwise they go
        // straight into the given directory.
        val dir = if (extState == Environment.MEDIA_MOUNTED) {
            File("${externalDir.absolutePath}${File.separator}Camera${File.separator}")
        } else File(externalDir.absolutePath)
        if (!dir.exists()) dir.mkdirs()
        val dest = File(dir, name)
        copyFile(source.absolutePath, dest.absolutePath)
        // copyFile swallows its own errors, so success is judged by the destination existing with
        // the same byte length as the source.
        val copied = dest.isFile && dest.length() == source.length()
        (context as Activity).runOnUiThread { if (copied) notifySaved(context, dest, mimeType, onComplete) else onComplete(false) }
    }

    private fun notifySaved(context: Context, imageFile: File, mimeType: String, onComplete: (Boolean) -> Unit) {
        scanMedia(context, imageFile.absolutePath, mimeType)
        onComplete(true)
    }

    fun copyFile(pathFrom: String, pathTo: String) {
        // The paths are compared ignoring case, and a match returns early. Opening the destination
        // for writing would otherwise truncate the source before it is read.
        if (pathFrom.equals(pathTo, true)) return
        var inChannel: FileChannel? = null; var outChannel: FileChannel? = null
        try { inChannel = FileInputStream(File(pathFrom)).channel; outChannel = FileOutputStream(File(pathTo)).channel; inChannel.transferTo(0, inChannel.size(), outChannel) }
        catch (e: Exception) { e.printStackTrace() } finally { inChannel?.close(); outChannel?.close() }
    }

    // Divides the real size by its ratio to the requested size; returns it unchanged when no ratio applies
    fun computeScaledSize(realW: Int, realH: Int, reqW: Int, reqH: Int): ImageSize {
        if (reqW == 0 && reqH == 0) return ImageSize(realW, realH)
        // Square images stay square. The side is the smaller positive request, capped at the real
        // size, so 500x500 with a request of 800x0 stays 500x500.
        if (realW == realH) { val s = minOf(if (reqW > 0 && reqH > 0) minOf(reqW, reqH) else maxOf(reqW, reqH), realW); return ImageSize(s, s) }
        val sx = if (reqW > 0) realW.toDouble() / reqW else 0.0
        val sy = if (reqH > 0) realH.toDouble() / reqH else 0.0
        // When both sides are requested and the image covers both, the larger ratio wins:
        // 4000x3000 to 1000x1000 gives sx 4 and sy 3, so s is 4 and the result is 1000x750.
        val s = if (sx != 0.0 && sy != 0.0) if (realH >= reqH && realW >= reqW) maxOf(sx, sy) else if (realH >= reqH && realW <= reqW) sy else if (realH <= reqH && realW >= reqW) sx else return ImageSize(realW, realH)
        else if (sy != 0.0) if (realH > reqH) sy else return ImageSize(realW, realH)
        else if (realW > reqW) sx else return ImageSize(realW, realH)
        return ImageSize(floor(realW / s).toInt(), floor(realH / s).toInt())
    }

    fun getImageFormat(file: File): ImageFormat = try {
        readImageFormat(file.inputStream())
    } catch (e: IOException) { e.printStackTrace(); ImageFormat.UNKNOWN }

    // Detects the format from the leading magic bytes
    fun readImageFormat(inputStream: InputStream): ImageFormat {
        try {
            // The mark lets each probe reset to the first byte, so every signature is checked from
            // the start.
            val r = BufferedInputStream(inputStream); r.mark(Integer.MAX_VALUE)
            var b = ByteArray(2); r.read(b)
            if (b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte()) return ImageFormat.JPEG
            r.reset(); b = ByteArray(8); r.read(b)
            if (b[0] == 0x89.toByte() && b[1] == 0x50.toByte() && b[2] == 0x4E.toByte() && b[3] == 0x47.toByte() &&
                b[4] == 0x0D.toByte() && b[5] == 0x0A.toByte() && b[6] == 0x1A.toByte() && b[7] == 0x0A.toByte()) return ImageFormat.PNG
            // Two four-byte groups are compared, with the four bytes between them skipped.
            r.reset(); val rb = ByteArray(4); val wb = ByteArray(4); r.read(rb); r.skip(4); r.read(wb)
            if (rb[0] == 0x52.toByte() && rb[1] == 0x49.toByte() && rb[2] == 0x46.toByte() && rb[3] == 0x46.toByte() &&
                wb[0] == 0x57.toByte() && wb[1] == 0x45.toByte() && wb[2] == 0x42.toByte() && wb[3] == 0x50.toByte()) return ImageFormat.WEBP
            r.reset(); b = ByteArray(6); r.read(b)
            if (b[0] == 0x47.toByte() && b[1] == 0x49.toByte() && b[2] == 0x46.toByte() && b[3] == 0x38.toByte() &&
                (b[4] == 0x39.toByte() || b[4] == 0x37.toByte()) && b[5] == 0x61.toByte()) return ImageFormat.GIF
            // Streams are closed only when no format matched; each early return leaves them open.
            r.close(); inputStream.close()
        } catch (e: IOException) { e.printStackTrace() }
        return ImageFormat.UNKNOWN
    }

    fun getMimeType(file: File): String? = formatToMimeType(getImageFormat(file))
    fun formatToMimeType(format: ImageFormat): String? = when (format) { ImageFormat.JPEG -> "image/jpeg"; ImageFormat.PNG -> "image/png"; ImageFormat.WEBP -> "image/webp"; ImageFormat.GIF -> "image/gif"; ImageFormat.UNKNOWN -> null }
    fun randomDigits(count: Int): String { val r = java.util.Random(); return buildString { for (i in 0 until count) append(r.nextInt(10)) } }
    fun storagePermissions(): Array<String>? = if (Build.VERSION.SDK_INT >= 33) null else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun generateFileName(): String = "${System.currentTimeMillis()}${randomDigits(10)}"

    fun saveImage(file: File, context: Context, onComplete: (Boolean) -> Unit) {
        // Unrecognised formats are saved as JPEG.
        val mimeType = getMimeType(file) ?: "image/jpeg"
        val imageName = generateFileName() + fileExtension(mimeType)
        if (Build.VERSION.SDK_INT >= 29) {
            val cv = ContentValues()
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera")
            cv.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
            cv.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis().toString())
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
            // The copy runs on a new thread and reports back on its own. Only a failed insert
            // falls through to the synchronous failure below.
            if (uri != null) { Thread { copyToMediaStore(resolver, uri, file, context, mimeType, onComplete) }.start(); return }
        } else {
            val extState = Environment.getExternalStorageState()
            // Without mounted storage, the app's own external pictures directory is used, which
            // may be null.
            val sdDir = if (extState == Environment.MEDIA_MOUNTED) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (sdDir != null) { Thread { copyToCameraFolder(sdDir, extState, imageName, file, context, mimeType, onComplete) }.start(); return }
        }
        onComplete(false)
    }
}
