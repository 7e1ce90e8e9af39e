package filter;

/**
 * One choice of a FilterView bar or of the sort popup: type is the value sent to the server
 * (sort key, favourite filter, reply state), title the text shown.
 */
public class FilterItem {
    /**
     * Both fields are fixed at construction, so a different choice needs a new FilterItem.
     */
    private final String type;
    private final String title;

    public FilterItem(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
