package org.cocos2dx.lib;

/**
 * Stand-in for the cocos2d-x engine's helper (stubs/): there is no GL thread, so a task for it runs
 * at once on the caller's thread.
 */
public class Cocos2dxHelper {
    private static boolean multipleTouchEnabled = true;

    public static void runOnGLThread(Runnable task) {
        task.run();
    }

    public static void setMultipleTouchEnabled(boolean enabled) {
        multipleTouchEnabled = enabled;
    }

    public static boolean getMultipleTouchEnabled() {
        return multipleTouchEnabled;
    }
}
