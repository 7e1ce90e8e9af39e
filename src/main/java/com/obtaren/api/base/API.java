/*
 * Builds and caches one Retrofit client per base host, with OkHttp timeouts, body-level logging
 * and an interceptor that adds the host's common parameters from ApiDefParams to outgoing
 * requests. Callers go through getInstance, which makes the host end in "/", creates the API on
 * first use and returns a Retrofit service whose calls run on the RxJava io scheduler. For POST, a
 * form body or one with no content type is rebuilt with the common parameters appended, and a
 * multipart body is left alone. Other methods, and POST bodies of any other type, get the
 * parameters on the URL. The static list of ApiResponseIntercept is shared with ApiObserver, which
 * reads it when a result code is not a success.
 */
package com.obtaren.api.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obtaren.api.config.ApiConfig;
import com.obtaren.base.BaseApplication;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSink;
import okio.Okio;

import util.CompressUtils;
import app.util.LanguageUtils;
import app.util.LogUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class API {
    private static final String TAG = "[API]";
    private final Retrofit retrofit;
    public static Map<String, API> apiInstanceMap = new HashMap<>();
    /**
     * ApiObserver walks this list in order for non-success codes, and the first intercept that
     * returns true ends the handling.
     */
    public static List<ApiResponseIntercept> apiResponseIntercepts = new ArrayList<>();

    private API(String host) {
        try {
            // Timeouts come from ApiConfig in seconds. Interceptors run in the order added, so the
            // logging interceptor sees the request before common parameters are injected. Any
            // failure here, such as Retrofit rejecting a malformed base URL, is rethrown
            // unchecked.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
            okHttpClientBuilder.connectTimeout(ApiConfig.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(ApiConfig.DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(ApiConfig.DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
            // 添加日志拦截器
            okHttpClientBuilder.addInterceptor(getHttpLoggingInterceptor());
            // 注入公参 拦截器
            okHttpClientBuilder.addInterceptor(getRequestBodyInterceptor());
            // 连接失败时重试
            okHttpClientBuilder.retryOnConnectionFailure(true);
            // Retrofit requires the base URL to end in "/", which getInstance ensures. Calls are
            // subscribed on Schedulers.io(), so results arrive off the main thread unless the
            // caller switches with observeOn.
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(okHttpClientBuilder.build())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends without checking for duplicates.
     */
    public static void addApiResponseIntercepts(ApiResponseIntercept apiResponseIntercept) {
        apiResponseIntercepts.add(apiResponseIntercept);
    }

    private static String autoFitApi(String host) {
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host;
    }

    /**
     * If the string form holds a "[", returns the text between it and the last character, so
     * "X[UTF-8]" gives "UTF-8"; otherwise the string is returned as it is.
     */
    public static String convertCharset(Charset charset) {
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }

    private <T> T create(Class<T> cls) {
        return retrofit.create(cls);
    }

    /**
     * Decodes as UTF-8 and falls back to the platform-default overload only if that encoding is
     * reported unsupported.
     */
    private String decode(String text) {
        try {
            return URLDecoder.decode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return URLDecoder.decode(text);
        }
    }

    private String encode(String text) {
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(text);
        }
    }

    /**
     * Takes still encoded "key=value" text, so an encoded "&" or "=" stays inside its value. Each
     * value is decoded, its text converted by formatRequestText and encoded again, by plain text
     * replacement across the whole string, so a value that also appears in a key or inside another
     * value is replaced there too. A pair with no "=" or an empty value is left as it is.
     */
    private String encodeAllParamsValue(String queryParamsText) {
        String[] paramsArr = queryParamsText.split("&");
        for (String param : paramsArr) {
            // Only the part between the first and second "=" counts as the value, so "a=b=c"
            // yields "b".
            String[] ss = param.split("=");
            if (ss.length > 1) {
                String paramKey = ss[1]; //获取参数值
                // For "q=a%20b" the value is decoded to "a b" and passed through
                // formatRequestText. URLEncoder writes a space as "+", so unchanged text comes
                // back as "q=a+b".
                queryParamsText = queryParamsText.replace(paramKey, encode(LanguageUtils.formatRequestText(decode(paramKey))));
            }
        }
        return queryParamsText;
    }

    // 获取所有需要注入的默认参数 ? 后面的 完整文本
    private String getAllDefaultParams(Request request) {
        //公共参数注入
        String params = "";
        // The lookup uses the request's host name. An unregistered host gives null, and the method
        // then returns "".
        HashMap<String, Object> targetSystemDefaultParams = ApiDefParams.getTargetSystemDefaultParams(request.url().host());
        if (targetSystemDefaultParams != null) {
            try {
                // Pair order follows HashMap iteration and is not fixed.
                for (String key : targetSystemDefaultParams.keySet()) {
                    if (!TextUtils.isEmpty(params)) {
                        params += "&";
                    }
                    // The three special keys hold empty placeholders in the map and get live
                    // values at send time. No value is URL-encoded here.
                    switch (key) {
                        case ApiDefParams.TIMESTAMP:
                            params = params + key + "=" + System.currentTimeMillis();
                            break;
                        case ApiDefParams.IP:
                            params = params + key + "=" + LanguageUtils.getIpAddress(BaseApplication.getContext());
                            break;
                        case ApiDefParams.LANGUAGE:
                            params = params + key + "=" + LanguageUtils.getLanguage();
                            break;
                        default:
                            // Concatenation turns a null value into the text "null".
                            params = params + key + "=" + targetSystemDefaultParams.get(key);
                    }
                }
            } catch (Exception e) {
                // A failure stops the loop, and the pairs built so far are still returned.
                e.printStackTrace();
            }
        }
        LogUtils.logInfo(TAG, "公共请求参数:[" + params + "]");
        return params;
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // BODY level logs headers and complete request and response bodies.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.logInfo(TAG, message);
            }
        });
        logging.setLevel(logLevel);
        return logging;
    }

    /**
     * Converts the query values through encodeAllParamsValue, so the URL stays percent-encoded, and
     * appends the common parameters; Request.Builder.url keeps the escapes as they are.
     */
    private String getInjectDefParamsGetRequestUrl(Request request) {
        // The whole URL goes through encodeAllParamsValue, so the first pair's key carries the
        // scheme and path, but only the text after "=" is rewritten.
        String requestUrl = encodeAllParamsValue(request.url().url().toString());
        String allDefaultParams = getAllDefaultParams(request);
        if (!TextUtils.isEmpty(allDefaultParams))
            requestUrl += (request.url().queryParameterNames().size() != 0 ? "&" : "?") + allDefaultParams;
        return requestUrl;
    }

    /**
     * OkHttp refuses a POST without a body, so body is non-null here.
     */
    private Request getInjectDefParamsPostRequest(Request request) {
        RequestBody body = request.body();
        // 上传文件时不能替换
        String bodyStr = body.contentType() + "";
        if (bodyStr.startsWith("multipart/form-data")) {
            return request;
        }
        // Any other body that is not a form (JSON, text, an image or other binary) is kept as it
        // is, and the common parameters go on the URL as for the other methods.
        if (body.contentType() != null && !isForm(body.contentType())) {
            return request.newBuilder().url(getInjectDefParamsGetRequestUrl(request)).build();
        }
        // 原始参数
        String params = parseParams(request.body());
        //公共参数注入
        if (!TextUtils.isEmpty(params))
            params += "&";
        params += getAllDefaultParams(request);
        // When the default media type is enabled, the body is always sent as a form, even if the
        // original body had no content type.
        MediaType mediaType = ApiConfig.isIsUseDefaultMediaType() ?
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8") : body.contentType();
        // The original pairs and the appended common pairs are all rewritten by
        // encodeAllParamsValue together.
        RequestBody requestBody = RequestBody.create(mediaType, encodeAllParamsValue(params));
        // URL and method stay the same, and only the body is swapped.
        request = request
                .newBuilder()
                .url(request.url())
                .method(request.method(), requestBody)
                .build();
        return request;
    }

    /**
     * Uses the host configured in ApiConfig.HOST.
     */
    public static <T> T getInstance(Class<T> service) {
        return getInstance(service, ApiConfig.HOST);
    }

    /**
     * The API for a host is built on the first call and reused afterwards. Each call asks its
     * Retrofit for a service object of the given interface.
     */
    public static <T> T getInstance(Class<T> service, String host) {
        host = autoFitApi(host);
        if (null == apiInstanceMap.get(host))
            apiInstanceMap.put(host, new API(host));
        return apiInstanceMap.get(host).create(service);
    }

    private Interceptor getRequestBodyInterceptor() {
        Interceptor requestBodyInterceptor = new Interceptor() {
            private RequestBody gzip(final RequestBody body) {
                return new RequestBody() {
                    @Override
                    public long contentLength() {
                        return -1; // We don't know the compressed length in advance!
                    }

                    @Override
                    public MediaType contentType() {
                        return body.contentType();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                        body.writeTo(gzipSink);
                        gzipSink.close();
                    }
                };
            }
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // POST goes through body injection, and every other method (GET, PUT, DELETE and
                // so on) gets the parameters on its URL.
                if (request.method().equals("POST")) {
                    request = getInjectDefParamsPostRequest(request);
                } else {
                    request = request.newBuilder().url(getInjectDefParamsGetRequestUrl(request))
                            .build();
                }
                return chain.proceed(request);
            }
        };
        return requestBodyInterceptor;
    }

    //text/html;charset=UTF-8 application/json;charset=UTF-8
    public static boolean isForm(MediaType mediaType) {
        String type = mediaType.toString();
        return type.toLowerCase().contains("x-www-form-urlencoded");
    }

    //text/html;charset=UTF-8 application/json;charset=UTF-8
    public static boolean isHtml(MediaType mediaType) {
        String type = mediaType.toString();
        return type.toLowerCase().contains("html");
    }

    //text/html;charset=UTF-8 application/json;charset=UTF-8
    public static boolean isJson(MediaType mediaType) {
        // "application/problem+json" counts as JSON here.
        String type = mediaType.toString();
        return type.toLowerCase().contains("json");
    }

    //text/html;charset=UTF-8 application/json;charset=UTF-8
    public static boolean isParseable(MediaType mediaType) {
        // A null type returns false. Any type containing "text" passes, so image/png or
        // application/octet-stream returns false.
        if (mediaType == null) return false;
        String type = mediaType.toString();
        return type.toLowerCase().contains("text")
                || isJson(mediaType)
                || isForm(mediaType)
                || isHtml(mediaType)
                || isXml(mediaType);
    }

    //text/xml;charset=UTF-8 application/xxx+xml;charset=UTF-8
    public static boolean isXml(MediaType mediaType) {
        String type = mediaType.toString();
        // "application/xhtml+xml" matches both isHtml and isXml.
        return type.toLowerCase().contains("xml");
    }

    /**
     * Reads the cloned buffer, so the caller's buffer is not consumed. The charset comes from the
     * content type's charset parameter and defaults to UTF-8.
     */
    private String parseContent(ResponseBody responseBody, String encoding, Buffer clone) {
        try {
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // The Content-Encoding value is compared ignoring case, and gzip or zlib bytes are
            // decompressed with the charset name from convertCharset.
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {//content使用gzip压缩
                return CompressUtils.decompressGzip(clone.readByteArray(), convertCharset(charset));
            } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {//content使用zlib压缩
                return CompressUtils.decompressZlib(clone.readByteArray(), convertCharset(charset));
            } else {//content没有被压缩
                return clone.readString(charset);
            }
        } catch (Exception e) {
            // Any failure while reading or decompressing gives a null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" for a null body, a non-parseable type or a write failure. Otherwise the body is
     * written to a buffer and read back in its declared charset, or UTF-8.
     */
    private String parseParams(RequestBody body) {
        if (body == null) return "";
        if (isParseable(body.contentType())) {
            try {
                Buffer requestbuffer = new Buffer();
                body.writeTo(requestbuffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                return requestbuffer.readString(charset);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Nullable
    private String printResult(Request request, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        String content = null;
        // Returns null when the response type is not parseable text.
        if (isParseable(responseBody.contentType())) {
            BufferedSource source = responseBody.source();
            //缓冲整个body
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            //获取content的压缩类型
            String encoding = response.headers().get("Content-Encoding");
            //解析content文本
            content = parseContent(responseBody, encoding, buffer.clone());
        }
        return content;
    }

}
