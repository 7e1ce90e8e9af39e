/*
 * Abstract holder of a private Segment array, readable by subclasses only through the final
 * getter.
 */
package channel;

public abstract class SegmentArray<S extends Segment<?>> {

    private S[] segments;

    protected final S[] getSegments() {
        return segments;
    }
}
