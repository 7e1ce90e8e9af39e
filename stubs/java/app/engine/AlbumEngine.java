// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.engine;

/** Supplies the album's images to the picker. */
public interface AlbumEngine {
}
