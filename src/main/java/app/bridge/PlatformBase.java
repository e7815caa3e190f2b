package app.bridge;

import com.tracking.analytics.ReferrerHelper;

/**
 * Adds nothing to ReferrerHelper; all behaviour comes from that superclass.
 */
public class PlatformBase extends ReferrerHelper {
}
