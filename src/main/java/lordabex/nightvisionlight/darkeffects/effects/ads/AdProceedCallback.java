/*
 * Single callback telling the caller to continue once an ad step ends.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

public interface AdProceedCallback {
    void goAhead();
}
