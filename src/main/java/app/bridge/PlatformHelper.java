package app.bridge;

import com.fentalio.NetworkChangeReceiver;

/**
 * Adds nothing to NetworkChangeReceiver; all behaviour comes from that superclass.
 */
public class PlatformHelper extends NetworkChangeReceiver {
}
