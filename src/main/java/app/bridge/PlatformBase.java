package app.bridge;

import com.game.referrer.ReferrerHelper;

/**
 * Adds nothing to ReferrerHelper; all behaviour comes from that superclass.
 */
public class PlatformBase extends ReferrerHelper {
}
