package config;

/**
 * The IM server's addresses in the release environment (the debug host picker lists the others).
 */
public final class DefaultEndpoints {
    /**
     * Release values; the HTTP API and the websocket use different ports.
     */
    public static final String API_URL = "http://service.shop.example:34567";
    public static final String WEBSOCKET_URL = "ws://service.shop.example:8282";

    private DefaultEndpoints() {
    }
}
