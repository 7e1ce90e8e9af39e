// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.factory;

/** How many pages on each side of the shown one the viewer keeps loaded. */
public class PreloadSettings {
    public int getPreloadCount() {
        return 1;
    }
}
