/*
 * An unchecked exception type with only the default constructor.
 */
package util.lazy;

public class RuntimeFailure extends RuntimeException {}
