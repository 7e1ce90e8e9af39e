package app.media

/**
 * A picked image's path and its pixel size (-1 each when its bounds could not be decoded).
 */
class ImageInfo(
    val path: String,
    val width: Int,
    val height: Int
)
