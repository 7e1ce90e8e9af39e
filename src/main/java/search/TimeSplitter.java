/*
 * Splits milliseconds into hours, minutes and seconds after a fixed leading 0, e.g. 3725000 gives
 * [0, 1, 2, 5].
 */
package search;

public class TimeSplitter {
    public static long[] splitMillis(long millis) {
        // 将毫秒转换为小时、分钟、秒，首位固定为 0
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        return new long[]{0, hours, minutes, seconds};
    }
}
