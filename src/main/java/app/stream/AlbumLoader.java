package app.stream;

import app.engine.AlbumEngine;
import app.media.TopicListener;

/**
 * The picker's album, set up with the picker's options.
 */
public class AlbumLoader implements AlbumEngine {
    private final TopicListener config;

    /**
     * Stores the options. The instance holds no other state.
     */
    public AlbumLoader(TopicListener config) {
        this.config = config;
    }
}
