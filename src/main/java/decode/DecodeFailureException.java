/*
 * Checked decode exception that carries a FailureCause alongside the message and cause, so callers
 * can branch on the kind of failure instead of parsing text.
 */
package decode;

import androidx.annotation.NonNull;

import image.FailureCause;

public class DecodeFailureException extends Exception {
    @NonNull
    private FailureCause failureCause;

    public DecodeFailureException(@NonNull String message, @NonNull FailureCause failureCause) {
        super(message);
        this.failureCause = failureCause;
    }

    /**
     * With only a cause, the message is the cause's toString, as Throwable defines.
     */
    public DecodeFailureException(@NonNull Throwable cause, @NonNull FailureCause failureCause) {
        super(cause);
        this.failureCause = failureCause;
    }

    public DecodeFailureException(@NonNull String message, @NonNull Throwable cause, @NonNull FailureCause failureCause) {
        super(message, cause);
        this.failureCause = failureCause;
    }

    @NonNull
    public FailureCause getFailureCause() {
        return failureCause;
    }
}
