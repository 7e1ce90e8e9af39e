/*
 * Adds download progress reporting to Glide by rebuilding its OkHttp client with a network
 * interceptor and registering that client as Glide's loader for GlideUrl to InputStream. The
 * interceptor wraps each response body, so every read from it reports the cumulative byte count
 * and the content length to a ProgressDispatcher. The dispatcher looks up a callback by the
 * request URL with its query string removed. Callers add and remove callbacks through register and
 * unregister. A callback receives onStart2 on its first report, onProgress whenever the whole
 * percentage changes, and onFinished once the bytes read reach the length, after which its key is
 * dropped.
 */
package image.progress

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import kotlin.jvm.JvmStatic
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import java.io.InputStream

/**
 * 通过 OkHttp 拦截器为 Glide 的图片下载提供进度回调
 */
object GlideProgressLoader {
     private fun createProgressInterceptor(
        listener: ResponseProgressListener
    ): Interceptor {
        // Every response through this client is wrapped, even ones with no registered callback;
        // the dispatcher ignores reports for those.
        return Interceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            val body = response.body()
                val wrappedBody =
                    ProgressResponseBody(
                        request.url(),
                        body,
                        listener
                    )
            response.newBuilder().body(wrappedBody).build()
        }
    }

    /**
     * Progress is only delivered for reads that happen while a callback is registered under this
     * URL's key.
     */
    @JvmStatic
    fun register(url: String, callback: ProgressCallback?) {
        ProgressDispatcher.Registry.register(url, callback)
    }

    @JvmStatic
    fun unregister(url: String) {
        ProgressDispatcher.Registry.unregister(url)
    }

    private interface ResponseProgressListener {
        fun onResponseProgress(
            httpUrl: HttpUrl,
            bytesRead: Long,
            contentLength: Long
        )
    }

    /**
     * Called on whichever thread reads the response body, while the Registry lock is held.
     */
    interface ProgressCallback {
        fun onProgress(percentage: Int)
        fun onFinished()
        fun onStart2()
    }

    /**
     * Starts from the given client's settings through newBuilder, or from a default builder when
     * client is null.
     */
    fun registerComponents(glide: Glide,  client:OkHttpClient?) {
        val builder = if (client != null) {
            client.newBuilder()
        }else{
            OkHttpClient.Builder()
        }
        builder.addNetworkInterceptor(
            createProgressInterceptor(
                ProgressDispatcher()
            )
        )
        val okHttpClient: OkHttpClient = builder.build()
        glide.registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
    /**
     * 用于正真监听进度
     */
    private class ProgressDispatcher:ResponseProgressListener
    {
        override fun onResponseProgress(
            url: HttpUrl,
            bytesRead: Long,
            contentLength: Long
        ) {
           // Locks on Registry, the same monitor that the @Synchronized register and unregister
           // use, so registration changes cannot interleave with a report.
           synchronized(Registry) {
           val key = keyFor(url.toString())
           val listener = listeners[key]
           if (listener ==null) return
           val lastPercent = lastPercents[key]
           // A missing stored percentage marks the first report for this key, so onStart2 fires
           // before anything else.
           if (lastPercent ==null)
               listener.onStart2()

           // An unknown length (-1) or a zero length also lands here, so such downloads finish on
           // their first report.
           if (contentLength <= bytesRead ){
               listener.onFinished()
               // Removing the key also clears lastPercents, so a later download of the same URL
               // starts fresh.
               unregister(key)
               return
           }

           // Example: 30,000 of 120,000 bytes gives 25. Further reads that stay within 25 percent
           // are not reported again.
           val percentage = (bytesRead.toFloat() / contentLength * 100).toInt()
           if (lastPercent== null || percentage != lastPercent){
               lastPercents[key] = percentage
               listener.onProgress(percentage)
           }
           }
        }

        companion object Registry{
            private val listeners :HashMap<String,ProgressCallback?> = HashMap()
            private val lastPercents :HashMap<String,Int> =HashMap()
            private val KEY_SPLIT="\\?"
            // 去掉查询参数后的 url 作为 key
            private fun keyFor(url:String) = url.split(KEY_SPLIT.toRegex()).toTypedArray()[0]
            @Synchronized
            fun register(url:String,callback:ProgressCallback?){
                listeners[keyFor(url)]=callback
            }
            @Synchronized
            fun unregister(url:String){
                listeners.remove(keyFor(url))
                lastPercents.remove(keyFor(url))
            }
        }
    }

    /**
     * 直接包装流，在读取流的过程中实时返回下载进度。
     */
    private class ProgressResponseBody(
        private val  mUrl:HttpUrl,
        private val responseBody: ResponseBody?,
        private val mProgressListener:ResponseProgressListener): ResponseBody(){

        private var bufferedSource : BufferedSource? = null

        override fun contentLength(): Long {
            return  responseBody!!.contentLength()
        }

        override fun contentType(): MediaType? {
           return  responseBody!!.contentType()
        }

        override fun source(): BufferedSource {
            // Created once and cached, so repeated source() calls share one counting stream and
            // one running total.
            if (bufferedSource ==null){
                bufferedSource = Okio.buffer(wrapSource(responseBody!!.source()))
            }
            return  bufferedSource!!
        }

        private fun wrapSource(source: Source): Source {
            return object : ForwardingSource(source){
                private var totalBytesRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    val contentLength = responseBody!!.contentLength()
                    // At end of stream the total is set to the content length, so the dispatcher
                    // sees completion even when the counted bytes never reached that length.
                    if (bytesRead == -1L){
                        //读完了
                        totalBytesRead = contentLength
                    }else{
                        //没有读完的话就去累加
                        totalBytesRead += bytesRead
                    }
                    //每次调用read时都会去调用一次回调。
                    mProgressListener.onResponseProgress(mUrl,totalBytesRead,contentLength)
                    return bytesRead
                }
            }
        }
    }


}
