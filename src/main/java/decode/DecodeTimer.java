/*
 * Logs how long each decode took and the running average, keeping count and total in static fields
 * shared by every instance.
 */
package decode;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;

import log.Logger;

public class DecodeTimer {

    private static volatile long count = 0L;
    private static volatile long totalTime = 0L;
    private static DecimalFormat format;

    public void logDecodeTime(long startTime, @NonNull String tag, String imageUri) {
        synchronized (this) {
            long useTime = System.currentTimeMillis() - startTime;
            // If one more sample would overflow either counter, both reset to zero so the average
            // restarts instead of wrapping negative.
            if (0x7fffffffffffffffL - count < 1L || 0x7fffffffffffffffL - totalTime < useTime) {
                count = 0L;
                totalTime = 0L;
            }

            ++count;
            totalTime += useTime;
            if (format == null) {
                format = new DecimalFormat("#.##");
            }

            // The average is totalTime / count with at most two decimals, e.g. 250 ms over 3
            // decodes logs 83.33.
            Logger.debugFormat(tag, "decode use time %dms, average %sms. %s", new Object[]{useTime, format.format((double) totalTime / (double) count), imageUri});
        }
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
