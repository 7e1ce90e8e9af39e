// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.engine;

/** Takes a photo for the picker. */
public interface CameraEngine {
}
