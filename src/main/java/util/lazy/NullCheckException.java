/*
 * A NullPointerException subtype that can be built with or without a message.
 */
package util.lazy;

public class NullCheckException extends NullPointerException {

    public NullCheckException() { }

    public NullCheckException(String msg) {
        super(msg);
    }
}
