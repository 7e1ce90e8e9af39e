/*
 * Scans one file into the media index: it connects in its constructor, scans once connected, and
 * disconnects when the scan completes.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

class MediaScanner(context: Context, private val path: String, private val mineType: String) : MediaScannerConnection.MediaScannerConnectionClient {
    private val scannerConnection: MediaScannerConnection
    override fun onMediaScannerConnected() = scannerConnection.scanFile(path, mineType)
    override fun onScanCompleted(path: String?, uri: Uri?) = scannerConnection.disconnect()
    /**
     * Passing this as the client makes the connection call back into the overrides above.
     */
    init { scannerConnection = MediaScannerConnection(context, this); scannerConnection.connect() }
}
