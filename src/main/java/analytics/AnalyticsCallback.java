package analytics;

/**
 * Supplies the member data that {@link AnalyticsTracker} adds to every event.
 */
public interface AnalyticsCallback {

    /**
     * Part of the member data added to every logged event.
     */
    boolean isLoggedIn();

    /** 1 male, 2 female, anything else unknown. */
    int getMemberSex();

    /** Named userId: Context already has a getUserId(). */
    String userId();
}
