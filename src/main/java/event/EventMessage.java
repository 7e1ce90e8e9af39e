/*
 * An immutable pair of an event name and an optional payload of any type, both fixed when it is
 * built. The getters are aliases that return those two fields under several names.
 */
package event;

/**
 * An event posted on the EventBus: a name and an optional payload.
 */
public class EventMessage {

    /**
     * These are the shared names; any other string works as an event name as well.
     */
    public static final String MEMORY_LOW = "EVENT_MEMORY_LOW";
    public static final String UPDATE_BADGE = "EVENT_UPDATE_BADGE";
    public static final String EVENT_LOCATION = "EVENT_LOCATION";

    private final String event;
    private final Object data;

    public EventMessage(String event) {
        // With no payload, getData and getObject return null.
        this(event, null);
    }

    public EventMessage(String event, Object data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public String getEventName() {
        return event;
    }

    public String getType() {
        return event;
    }

    public String getAction() {
        return event;
    }

    public Object getData() {
        return data;
    }

    public Object getObject() {
        return data;
    }
}
