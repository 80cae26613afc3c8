package util;

/**
 * Conversions between a media player's position and a progress bar's percentage.
 */
public class Utilities {

    /** The position as a percentage of the duration, both in milliseconds. */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        return (int) (currentDuration * 100 / totalDuration);
    }

    /** The position in milliseconds at a percentage of the duration. */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }
}
