/*
 * Checked exception for download failures that keeps a FailureCause next to the message. Callers
 * read the cause back through getErrorInfo, whether or not an underlying throwable is chained.
 */
package network.http;

import androidx.annotation.NonNull;

import image.FailureCause;

public class DownloadException extends Exception {
    @NonNull
    private FailureCause errorInfo;

    /**
     * The wrapped throwable becomes the standard exception cause, so stack traces chain to it.
     */
    public DownloadException(@NonNull String message, @NonNull Throwable cause, @NonNull FailureCause failureCause) {
        super(message, cause);
        this.errorInfo = failureCause;
    }

    public DownloadException(@NonNull String message, @NonNull FailureCause failureCause) {
        super(message);
        this.errorInfo = failureCause;
    }

    @NonNull
    public FailureCause getErrorInfo() {
        return this.errorInfo;
    }
}
