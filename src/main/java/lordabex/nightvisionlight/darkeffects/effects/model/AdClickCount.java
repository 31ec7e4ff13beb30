package lordabex.nightvisionlight.darkeffects.effects.model;

/**
 * Per-event ad state: whether the ad is on, after how many clicks it shows, and the clicks so far.
 */
public class AdClickCount {
    public boolean isEnabled;
    public int showAfterClicks;
    public int clickCount;

    public AdClickCount(boolean isEnabled, int showAfterClicks, int clickCount) {
        this.isEnabled = isEnabled;
        this.showAfterClicks = showAfterClicks;
        this.clickCount = clickCount;
    }
}
