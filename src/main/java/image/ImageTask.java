/*
 * Base for image request tasks that run one of three stages: dispatch, download or load. Each
 * submit method first records the chosen stage in runStatus. When ready is true it then starts
 * that stage at once; otherwise it hands the task to the task manager, and a later run() call
 * reads runStatus to pick the matching start method. Each start method sets the start phase before
 * calling the subclass hook. The notify methods route lifecycle callbacks through
 * MessageDispatcher, which uses isReady to choose between a direct call and posting to the main
 * thread.
 */
package image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lanrorel.mojito.view.sketch.core.Sketch;

import request.Request;

abstract class ImageTask extends ImageRequest implements Runnable {
    /**
     * 是否准备好，当准备好的时候可以直接运行
     */
    private boolean ready;

    private enum RunStatus {
        DISPATCH,
        LOAD,
        DOWNLOAD,
    }

    /**
     * 运行状态
     */
    @Nullable
    private RunStatus runStatus;

    ImageTask(@NonNull Sketch sketch, @NonNull String uri, @NonNull Request request, @NonNull String key) {
        super(sketch, uri, request, key);
    }


    /**
     * runStatus must be set before queueing, because run() reads it to decide that startDispatch
     * is the stage to execute.
     */
    protected void submitDispatch() {
        runStatus = RunStatus.DISPATCH;
        if (ready) {
            startDispatch();
        } else {
            getSketch().getTaskManager().addDispatch(this);
        }
    }

    private void startDispatch() {
        setStartPhase(StartPhase.START_DISPATCH);
        onDispatch();
    }


    protected void submitDownload() {
        runStatus = RunStatus.DOWNLOAD;
        if (ready) {
            startDownload();
        } else {
            getSketch().getTaskManager().addDownload(this);
        }
    }


    private void startDownload() {
        setStartPhase(StartPhase.START_DOWNLOAD);
        onDownload();
    }

    /**
     * 提交加载
     */
    protected void submitLoad() {
        runStatus = RunStatus.LOAD;
        if (ready) {
            startLoad();
        } else {
            getSketch().getTaskManager().addLoad(this);
        }
    }


    /**
     * While runStatus is still null because nothing was submitted, this returns without starting
     * any stage.
     */
    @Override
    public final void run() {
        if (runStatus != null) {
            switch (runStatus) {
                case LOAD:
                    startLoad();
                    break;
                case DOWNLOAD:
                    startDownload();
                    break;
                case DISPATCH:
                    startDispatch();
                    break;
                default:
                    new IllegalArgumentException("unknown runStatus: " + runStatus.name()).printStackTrace();
                    break;
            }
        }
    }

    private void startLoad() {
        setStartPhase(StartPhase.START_LOAD);
        onLoad();
    }

    protected abstract void onDispatch();

    protected abstract void onLoad();

    protected abstract void onDownload();

    protected abstract void onComplete();

    protected abstract void onRecycle();

    /**
     * 监听进度回调
     * @param totalLength
     * @param completedLength
     */
    protected abstract void onProgress(int totalLength, int completedLength);

    public boolean isReady() {
        return ready;
    }

    void notifyStart() {
        MessageDispatcher.postStart(this);
    }

    protected void notifyComplete() {
        MessageDispatcher.postComplete(this);
    }

    protected void notifyRecycle() {
        MessageDispatcher.postRecycle(this);
    }


    /**
     * Goes through MessageDispatcher, so onProgress runs either at once or later on the main
     * thread, depending on isReady.
     */
    void notifyProgress(int totalLength, int completedLength) {
        MessageDispatcher.postProgress(this, totalLength, completedLength);
    }

    protected abstract void onStart();

    final void dispatch() {
        submitDispatch();
    }
}
