/*
 * Implements HttpStack on HttpURLConnection. openConnection applies the timeouts, the user agent
 * and both header maps, lets subclasses adjust the connection, connects, and wraps the connection
 * in HttpUrlConnectionResponse. The wrapper reads the status, headers, length and body from that
 * connection. shouldRetry accepts only socket timeouts, and the retry limit starts at zero.
 */
package network.http;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.IoUtils;

public class HttpUrlConnectionStack implements HttpStack {
    /**
     * Applied with addRequestProperty, so these values are appended to any existing value of the
     * same name rather than replacing it.
     */
    private Map<String, String> extraHeaders;
    /**
     * Applied after extraHeaders with setRequestProperty, so an entry here replaces an extra
     * header or a User-Agent of the same name.
     */
    private Map<String, String> headers;
    private String userAgent;
    /**
     * Both timeouts are in milliseconds: 7000 means seven seconds to connect and seven seconds
     * between reads.
     */
    private int readTimeout = 7000;
    /**
     * Starts at 0, so getMaxRetryCount reports no retries unless the field is changed.
     */
    private int maxRetryCount = 0;
    private int connectTimeout = 7000;

    private static class HttpUrlConnectionResponse implements HttpResponse {
        private HttpURLConnection connection;

        HttpUrlConnectionResponse(HttpURLConnection httpURLConnection) {
            this.connection = httpURLConnection;
        }

        @Override // network.http.HttpStack.HttpResponse
        @NonNull
        public InputStream getInputStream() throws IOException {
            return this.connection.getInputStream();
        }

        @Override // network.http.HttpStack.HttpResponse
        public void close() {
            try {
                // Closing goes through getInputStream; if obtaining the stream throws, the
                // exception is printed and nothing else is closed.
                IoUtils.closeQuietly(getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override // network.http.HttpStack.HttpResponse
        public int getResponseCode() throws IOException {
            return this.connection.getResponseCode();
        }

        @Override // network.http.HttpStack.HttpResponse
        @Nullable
        public String getHeaderField(@NonNull String name) {
            return this.connection.getHeaderField(name);
        }

        @Override // network.http.HttpStack.HttpResponse
        public String getHeaders() {
            // Builds a text such as "[{Content-Type:text/html}, {Set-Cookie:[a, b]}]" and returns
            // null when there are no headers. HttpURLConnection keeps the status line under a null
            // key, which appears as "{null:HTTP/1.1 200 OK}".
            Map<String, List<String>> headerFields = this.connection.getHeaderFields();
            if (headerFields != null && headerFields.size() != 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("[");
                Iterator<Map.Entry<String, List<String>>> iterator = headerFields.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<String>> next = iterator.next();
                    // A length of 1 means only "[" has been written, so the separator is skipped
                    // before the first entry.
                    if (builder.length() != 1) {
                        builder.append(", ");
                    }
                    builder.append("{");
                    builder.append(next.getKey());
                    builder.append(":");
                    List<String> value = next.getValue();
                    String text;
                    // An empty list gives empty text and a single value is used as is; two or more
                    // use the list's bracketed, comma-separated toString.
                    if (value.size() == 0) {
                        text = "";
                    } else if (value.size() == 1) {
                        text = value.get(0);
                    } else {
                        text = value.toString();
                    }
                    builder.append(text);
                    builder.append("}");
                }
                builder.append("]");
                return builder.toString();
            }
            return null;
        }

        @Override // network.http.HttpStack.HttpResponse
        public long getContentLength() {
            // On API 24 and later the long getter is used. Earlier versions parse the
            // content-length header, which yields -1 when it is absent or unparseable. The plain
            // int getter would overflow for bodies over 2 GB.
            if (Build.VERSION.SDK_INT >= 24) {
                return this.connection.getContentLengthLong();
            }
            return getHeaderLong("content-length", -1L);
        }

        public long getHeaderLong(@NonNull String name, long defaultValue) {
            long value;
            if (Build.VERSION.SDK_INT >= 24) {
                return this.connection.getHeaderFieldLong(name, defaultValue);
            }
            // Long.parseLong throws on a null or non-numeric header, and the catch turns that into
            // defaultValue. For example, "1048576" gives 1048576 and a missing header gives the
            // default.
            String headerField = this.connection.getHeaderField(name);
            try {
                value = Long.parseLong(headerField);
            } catch (Exception e) {
                value = defaultValue;
            }
            return value;
        }
    }

    /**
     * Empty hook that runs after all headers are set and before connect, so an override can change
     * or replace any earlier setting.
     */
    protected void configureConnection(String url, HttpURLConnection httpURLConnection) {
    }

    @Override // network.http.HttpStack
    @NonNull
    public HttpResponse openConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(this.connectTimeout);
        httpURLConnection.setReadTimeout(this.readTimeout);
        httpURLConnection.setDoInput(true);
        String agent = this.userAgent;
        // Set only when non-null; an entry named User-Agent in headers later replaces it.
        if (agent != null) {
            httpURLConnection.setRequestProperty("User-Agent", agent);
        }
        Map<String, String> extraMap = this.extraHeaders;
        if (extraMap != null && extraMap.size() > 0) {
            for (Map.Entry<String, String> entry : this.extraHeaders.entrySet()) {
                httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> headerMap = this.headers;
        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        configureConnection(urlString, httpURLConnection);
        // The connection is opened here, so the returned wrapper refers to a live connection; the
        // status and body are read through it later.
        httpURLConnection.connect();
        return new HttpUrlConnectionResponse(httpURLConnection);
    }

    @Override // network.http.HttpStack
    public boolean shouldRetry(@NonNull Throwable throwable) {
        // Only SocketTimeoutException qualifies; other IOExceptions, such as a refused connection,
        // are not retried.
        return throwable instanceof SocketTimeoutException;
    }

    @Override // network.http.HttpStack
    public int getMaxRetryCount() {
        return this.maxRetryCount;
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        // Labels the stack "HurlStack" and leaves out both header maps.
        return String.format(Locale.US, "%s(maxRetryCount=%d,connectTimeout=%d,readTimeout=%d,userAgent=%s)", "HurlStack", Integer.valueOf(this.maxRetryCount), Integer.valueOf(this.connectTimeout), Integer.valueOf(this.readTimeout), this.userAgent);
    }
}
