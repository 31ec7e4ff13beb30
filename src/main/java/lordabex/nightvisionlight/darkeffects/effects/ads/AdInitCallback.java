/*
 * Callback for ad SDK initialization: success with a flag, failure with a message.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

public interface AdInitCallback {
    void onCompleteInit(boolean success);

    void onFailInit(String message);
}
