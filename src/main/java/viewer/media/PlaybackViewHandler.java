/*
 * Contract for playback on a view of type V: createView builds the view, the other calls act on
 * it, and TopicListener objects are added or removed.
 */
package viewer.media;

import android.content.Context;
import android.view.View;

import listener.TopicListener;
import model.MediaItem;

public interface PlaybackViewHandler<V> {
    void addListener(TopicListener topicListener);

    void bind(V v, MediaItem item);

    View createView(Context context);

    boolean isPlaying(V v);

    void pause(V v);

    void prepare(V v);

    void release(V v);

    void removeListener(TopicListener topicListener);

    void start(V v);

    void stop(V v);
}
