/*
 * Declares an empty abstract generic base type, parameterised by F, with no members.
 */
package channel;

public abstract class Segment<F> {}
