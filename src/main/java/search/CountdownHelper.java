/*
 * Runs a countdown on a Handler that re-posts a TICK message every second and reports the
 * remaining time, split into four parts, to a listener. start seeds the remaining time, reports it
 * at once and posts START. Each TICK subtracts a second and reports, until the parts reach zero
 * and onFinish is called. stop ends the ticks without onFinish, and exit drops every pending
 * message.
 */
package search;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;

public class CountdownHelper {

    private static final int START = 1002;
    private static final int TICK = 1001;
    private static final int END = 1003;
    private static final int EXIT = 1004;
    /**
     * DEFAULT is both the idle state and the 1000 ms delay between ticks.
     */
    private static final int DEFAULT = 1000;

    private CountdownListener listener;

    private volatile int state = DEFAULT;

    private volatile long remainingMillis = 0;
    private long[] timeParts;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    // 已在计时中则忽略
                    if (state == TICK) {
                        return;
                    }
                    state = TICK;
                    Log.d("CountDownManager", "倒计时:开始");
                    break;
                case TICK:
                    // Finish is checked before subtracting. start(3000) reports 3 at once, then 2,
                    // 1 and 0 a second apart, and the next tick calls onFinish about 4 seconds
                    // after start.
                    if (isFinished() || state == END) {
                        // stop posts END to move the state; returning skips re-posting TICK.
                        stop();

                        if (listener != null) {
                            listener.onFinish();
                        }
                        return;
                    }

                    // Partial seconds are truncated by the split, e.g. 2500 ms becomes 1500 and
                    // shows 1 second.
                    remainingMillis -= 1000;
                    timeParts = TimeSplitter.splitMillis(remainingMillis);
                    Log.d("CountDownManager", "倒计时:" + Arrays.toString(timeParts));

                    if (listener != null) {
                        listener.onTick(timeParts[0], timeParts[1], timeParts[2], timeParts[3]);
                    }

                    break;
                case END:
                    state = END;
                    Log.d("CountDownManager", "倒计时:停止");
                    // Removing queued TICKs halts the loop; a manual stop does not call onFinish.
                    handler.removeMessages(TICK);
                    return;
                case EXIT:
                    Log.d("CountDownManager", "倒计时:退出");
                    state = EXIT;
                    // A null token removes every pending message and callback of this handler.
                    handler.removeCallbacksAndMessages(null);
                    return;
                default:
                    return;
            }
            // Only START and a continuing TICK reach here, scheduling the next tick one second
            // later.
            handler.sendEmptyMessageDelayed(TICK, DEFAULT);
        }
    };

    /**
     * Skips the first part, which TimeSplitter always sets to 0; timeParts is null until start has
     * run.
     */
    private boolean isFinished() {
        long hours = timeParts[1];
        long minutes = timeParts[2];
        long seconds = timeParts[3];
        return hours <= 0 && minutes <= 0 && seconds <= 0;
    }

    public void exit() {
        handler.sendEmptyMessage(EXIT);
    }


    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start(long millisInFuture) {
        remainingMillis = millisInFuture;
        timeParts = TimeSplitter.splitMillis(millisInFuture);

        if (listener != null) {
            listener.onTick(timeParts[0], timeParts[1], timeParts[2], timeParts[3]);
        }

        handler.sendEmptyMessage(START);
    }

    public void stop() {
        handler.sendEmptyMessage(END);
    }

    public interface CountdownListener {
        void onTick(long d, long h, long m, long s);

        void onFinish();
    }
}
