/*
 * Empty abstract class that declares no members or behaviour at all.
 */
package lordabex.nightvisionlight.darkeffects.effects.ads;

public abstract class AdsSupport {

}
