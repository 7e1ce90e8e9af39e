/*
 * Reports an image's displayed width and height from bounds already decoded into
 * BitmapFactory.Options. Width and height are swapped when the file's EXIF orientation involves a
 * 90 or 270 degree rotation.
 */
package app.image

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface

class ImageUtils {

    companion object {

        /**
         * The options must already hold outWidth and outHeight, for example from a bounds-only
         * decode. With orientation 6 and bounds 4000x3000, the result is [3000, 4000].
         */
        fun getImageSize(sourcePath: String, option: BitmapFactory.Options): Array<Int> {
            var size: Array<Int>
            val exifOrientation = readExifOrientation(sourcePath)
            when (exifOrientation) {
                5, 6 -> {
                    size = arrayOf(option.outHeight, option.outWidth)
                }
                7, 8 -> {
                    size = arrayOf(option.outHeight, option.outWidth)
                }
                else -> {
                    size = arrayOf(option.outWidth, option.outHeight)
                }
            }
            return size
        }

        /**
         * A missing tag or any failure reading the file gives 0, which falls through to the
         * unswapped branch.
         */
        private fun readExifOrientation(path: String): Int {
            var i: Int
            try {
                i = ExifInterface(path).getAttributeInt("Orientation", 0)
            } catch (e: Exception) {
                i = 0
            }
            return i
        }
    }
}
