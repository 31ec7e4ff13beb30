/*
 * Empty abstract class that declares no members or behaviour.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

public abstract class AdsBase {
}
