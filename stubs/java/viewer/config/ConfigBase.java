// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.config;

import imageviewer.ImageLayoutIds;

/** The viewer's settings; an app subclass may swap in its own screen layout. */
public class ConfigBase {
    /** The viewer screen: a FrameLayout holding layoutTop, layoutBottom and the pager (ActivityImageBinding). */
    public int getLayoutId() {
        return ImageLayoutIds.activityImage;
    }
}
