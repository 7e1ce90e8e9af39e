/*
 * Delivers image task lifecycle callbacks and LoadListener results. It either calls them directly
 * on the current thread or posts a Message to a Handler bound to the main looper. Task events
 * (start, complete, progress, recycle) run directly when the task reports ready and are posted
 * otherwise. Listener events run directly when goUI is true or the caller is already on the main
 * thread. Posted messages carry the task or listener in obj, progress values in arg1 and arg2, and
 * failure or cancel causes as enum names in a Bundle. The shared callback turns those names back
 * into enum constants before invoking the listener.
 */
package image;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.SketchUtils;

public class MessageDispatcher {

    /**
     * imageTask loading completed
     */
    private static final int MSG_WHAT_COMPLETED = 33001;

    /**
     * 回收任务时通知
     */
    private static final int MSG_WHAT_CALL_RECYCLE = 33002;

    /**
     * loading start
     */
    private static final int MSG_WHAT_START = 33003;

    /**
     * 用于UI上显示进度
     */
    private static final int MSG_WHAT_LOAD_PROGRESS = 33004;

    /**
     * 用于回调LoadListener.onSucceeded
     */
    private static final int MSG_WHAT_LOAD_LISTENER_COMPLETED = 44001;

    /**
     * 用于回调LoadListener.onFailed
     */
    private static final int MSG_WHAT_LOAD_LISTENER_ERROR = 44002;

    /**
     * 用于回调LoadListener.onCanceled
     */
    private static final int MSG_WHAT_LOAD_LISTENER_CANCELED = 44003;

    /**
     * Runs on the main thread and casts msg.obj according to the what code, so each code must be
     * posted with the matching object type. Codes it does not know fall through and are still
     * reported as handled.
     */
    private static final Handler.Callback uiHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_START:
                    ImageTask startTask = (ImageTask) msg.obj;
                    startTask.onStart();
                    return true;

                case MSG_WHAT_COMPLETED:
                    ImageTask completedTask = (ImageTask) msg.obj;
                    completedTask.onComplete();
                    return true;

                case MSG_WHAT_LOAD_PROGRESS:
                    ImageTask progessTask = (ImageTask) msg.obj;
                    progessTask.onProgress(msg.arg1, msg.arg2);
                    return true;

                case MSG_WHAT_CALL_RECYCLE:
                    ImageTask recycleTask = (ImageTask) msg.obj;
                    recycleTask.onRecycle();
                    return true;

                case MSG_WHAT_LOAD_LISTENER_ERROR:
                    LoadListener errorListener = (LoadListener) msg.obj;
                    Bundle errorBundle = msg.getData();
                    String failedCauseName = errorBundle.getString("failedCause");
                    // valueOf restores the constant from the name stored by notifyFailed; a
                    // missing or unknown name throws here, on the main thread.
                    FailureCause failureCause = FailureCause.valueOf(failedCauseName);
                    errorListener.onFailed(failureCause);
                    return true;

                case MSG_WHAT_LOAD_LISTENER_CANCELED:
                    LoadListener canceledListener = (LoadListener) msg.obj;
                    Bundle canceledBundle = msg.getData();
                    String canceledCauseName = canceledBundle.getString("canceledCause");
                    CancelCause cancelCause = CancelCause.valueOf(canceledCauseName);
                    canceledListener.onCanceled(cancelCause);
                    return true;

                case MSG_WHAT_LOAD_LISTENER_COMPLETED:
                    LoadListener loadListener = (LoadListener) msg.obj;
                    loadListener.onSucceeded();
                    return true;
            }
            return true;
        }
    };

    /**
     * Created once when the class loads, bound to the main looper, so posting works from whichever
     * thread first uses this class.
     */
    private static final Handler uiHandler = new Handler(Looper.getMainLooper(), uiHandlerCallback);


    /**
     * A ready task gets onProgress synchronously on the caller's thread; otherwise the call is
     * deferred to the main thread.
     */
    static void postProgress(@NonNull ImageTask task, int totalLength, int completedLength) {
        if (task.isReady()) {
            task.onProgress(totalLength, completedLength);
        } else {
            // totalLength goes into arg1 and completedLength into arg2, the same order the
            // callback passes them back to onProgress.
            Message message = uiHandler.obtainMessage(MSG_WHAT_LOAD_PROGRESS, totalLength, completedLength, task);
            message.sendToTarget();
        }
    }


    static void postRecycle(@NonNull ImageTask task) {
        if (task.isReady()) {
            task.onRecycle();
        } else {
            Message message = uiHandler.obtainMessage(MSG_WHAT_CALL_RECYCLE, task);
            message.sendToTarget();
        }
    }

    static void postStart(@NonNull ImageTask task) {
        if (task.isReady()) {
            task.onStart();
        } else {
            Message message = uiHandler.obtainMessage(MSG_WHAT_START, task);
            message.sendToTarget();
        }
    }

    static void postComplete(@NonNull ImageTask task) {
        if (task.isReady()) {
            task.onComplete();
        } else {
            Message message = uiHandler.obtainMessage(MSG_WHAT_COMPLETED, task);
            message.sendToTarget();
        }
    }

    /**
     * When goUI is true the thread check is skipped and the listener is called on the current
     * thread.
     */
    static void notifySucceeded(@Nullable LoadListener loadListener, boolean goUI) {
        if (loadListener != null) {
            if (goUI || SketchUtils.isMainThread()) {
                loadListener.onSucceeded();
            } else {
                Message message = uiHandler.obtainMessage(MSG_WHAT_LOAD_LISTENER_COMPLETED, loadListener);
                message.sendToTarget();
            }
        }
    }


    static void notifyFailed(@Nullable LoadListener loadListener, @NonNull FailureCause failureCause, boolean goUI) {
        if (loadListener != null) {
            if (goUI || SketchUtils.isMainThread()) {
                loadListener.onFailed(failureCause);
            } else {
                // The cause crosses threads as its name string under the key failedCause, which
                // the callback reads back with the same key.
                Message message = uiHandler.obtainMessage(MSG_WHAT_LOAD_LISTENER_ERROR, loadListener);
                Bundle bundle = new Bundle();
                bundle.putString("failedCause", failureCause.name());
                message.setData(bundle);
                message.sendToTarget();
            }
        }
    }

    static void notifyCanceled(@Nullable LoadListener loadListener, @NonNull CancelCause cancelCause, boolean goUI) {
        if (loadListener != null) {
            if (goUI || SketchUtils.isMainThread()) {
                loadListener.onCanceled(cancelCause);
            } else {
                // The key canceledCause must match the one the callback reads.
                Message message = uiHandler.obtainMessage(MSG_WHAT_LOAD_LISTENER_CANCELED, loadListener);
                Bundle bundle = new Bundle();
                bundle.putString("canceledCause", cancelCause.name());
                message.setData(bundle);
                message.sendToTarget();
            }
        }
    }
}
