/*
 * Controls video playback on VideoPlayerView. prepare creates the view's MediaPlayer and installs
 * callbacks that start playback once prepared and reset the player on completion. Those callbacks
 * also pass prepared, completion and error events to every registered TopicListener. bind then
 * sets surface ordering and looping and starts playing the item's path. pause and start act only
 * when a player exists, while stop and release both release the view.
 */
package viewer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import config.ConfigManager;
import config.MediaPathUtils;
import listener.TopicListener;
import model.MediaItem;
import widget.VideoPlayerView;

public class VideoPlayerController implements PlaybackViewHandler<VideoPlayerView> {
    /**
     * A copy-on-write list lets listeners be added or removed, even from inside a callback,
     * without a ConcurrentModificationException during the loops below.
     */
    private final CopyOnWriteArrayList<TopicListener> listeners = new CopyOnWriteArrayList<>();

    @Override 
    public void addListener(TopicListener topicListener) {
        // The contains check keeps each listener in the list only once, so it is notified once per
        // event.
        if (!this.listeners.contains(topicListener)) {
            this.listeners.add(topicListener);
        }
    }

    @Override
    public void bind(VideoPlayerView v, final MediaItem item) {
        final String path = item.getPath();
        MediaPlayer mediaPlayer = v.getMediaPlayer();
        // MediaPathUtils decides from the path whether the video surface is drawn above the
        // window.
        v.getSurfaceView().setZOrderOnTop(MediaPathUtils.shouldDrawOnTop(path));
        // Looping is read from the shared config on every bind, so a config change applies to the
        // next item bound.
        mediaPlayer.setLooping(ConfigManager.getInstance().getConfig().loopVideo);
        v.startPlay(path);
    }

    @Override 
    public View createView(Context context) {
        VideoPlayerView v = new VideoPlayerView(context);
        return v;
    }

    @Override
    public boolean isPlaying(VideoPlayerView v) {
        MediaPlayer mediaPlayer = v.getMediaPlayer();
        // Returns false when no player has been created yet.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override 
    public void pause(VideoPlayerView v) {
        MediaPlayer mediaPlayer = v.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override 
    public void prepare(final VideoPlayerView v) {
        // bind reads getMediaPlayer without a null check, so prepare must run before bind on the
        // same view.
        MediaPlayer player = v.initMediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { 
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Starting here means playback begins as soon as preparation finishes; listeners
                // hear onPrepared after the start.
                mediaPlayer.start();
                int i = 0;
                while (i < VideoPlayerController.this.listeners.size()) {
                    ((TopicListener) VideoPlayerController.this.listeners.get(i)).onPrepared();
                    i++;
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // reset returns the player to its idle state, so replaying needs a new data
                // source. Listeners are told before the view's onPlaybackCompleted runs.
                mediaPlayer.reset();
                for (int i = 0; i < VideoPlayerController.this.listeners.size(); i++) {
                    ((TopicListener) VideoPlayerController.this.listeners.get(i)).onCompletion();
                }
                v.onPlaybackCompleted();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() { 
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                for (int i = 0; i < VideoPlayerController.this.listeners.size(); i++) {
                    ((TopicListener) VideoPlayerController.this.listeners.get(i)).onError();
                }
                // Returning false tells MediaPlayer the error was not handled, so it also calls
                // the completion listener: listeners get onError, then onCompletion, and the
                // player is reset.
                return false;
            }
        });
    }

    @Override 
    public void release(VideoPlayerView v) {
        v.release();
    }

    @Override
    public void removeListener(TopicListener topicListener) {
        // A null argument clears every listener; a non-null one removes only that listener.
        if (topicListener != null) {
            this.listeners.remove(topicListener);
        } else {
            this.listeners.clear();
        }
    }

    @Override 
    public void start(VideoPlayerView v) {
        MediaPlayer mediaPlayer = v.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override 
    public void stop(VideoPlayerView v) {
        // stop does the same as release: it releases the view rather than only halting the player.
        v.release();
    }
}
