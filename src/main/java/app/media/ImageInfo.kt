package app.media

/**
 * width and height are private, so callers can read only path.
 */
class ImageInfo(
    val path: String,
    private val width: Int,
    private val height: Int
)
