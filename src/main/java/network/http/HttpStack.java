/*
 * Abstracts the HTTP transport. openConnection yields a response wrapper for a URL, while
 * getMaxRetryCount and shouldRetry let a caller decide whether and how often a failed attempt is
 * repeated.
 */
package network.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public interface HttpStack {

    /**
     * A caller reads the status, headers, length and body through this view, then calls close.
     */
    interface HttpResponse {
        void close();

        long getContentLength();

        @Nullable
        String getHeaderField(@NonNull String name);

        @NonNull
        InputStream getInputStream() throws IOException;

        int getResponseCode() throws IOException;

        @Nullable
        String getHeaders();
    }

    int getMaxRetryCount();

    @NonNull
    HttpResponse openConnection(String url) throws IOException;

    boolean shouldRetry(@NonNull Throwable throwable);
}
