package app.camera;

import app.engine.CameraEngine;
import app.media.TopicListener;

/**
 * The picker's camera, set up with the picker's options.
 */
public class CameraLoader implements CameraEngine {
    /**
     * Stored as given, not copied, so later changes to the options show through.
     */
    private final TopicListener config;

    public CameraLoader(TopicListener config) {
        this.config = config;
    }
}
