// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package viewer.core;

import java.util.ArrayList;
import java.util.List;

import viewer.ImageViewCallback;
import viewer.ViewerCallback;
import viewer.config.DefaultIndicator;

/** What one opening of the viewer shows. */
public class MojitoBuilder {
    List<String> urls = new ArrayList<>();
    int position;
    DefaultIndicator indicator;
    ImageViewCallback cover;
    ViewerCallback listener;

    public void setUrls(List<String> urls) {
        this.urls = new ArrayList<>(urls);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIndicator(DefaultIndicator indicator) {
        this.indicator = indicator;
    }

    public void setCover(ImageViewCallback cover) {
        this.cover = cover;
    }

    public void setListener(ViewerCallback listener) {
        this.listener = listener;
    }
}
