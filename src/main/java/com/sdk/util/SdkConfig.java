package com.sdk.util;

import org.cocos2dx.lib.R;

/**
 * The install prompt's texts, read from the app's string resources by loadConfig once
 * Logger.currentActivity is set.
 */
public final class SdkConfig {
    public static String titleText = "";
    public static String messageText = "";
    public static String positiveButtonText = "";

    public static void loadConfig() {
        titleText = Logger.currentActivity.getString(R.string.install_prompt_title);
        messageText = Logger.currentActivity.getString(R.string.install_prompt_message);
        positiveButtonText = Logger.currentActivity.getString(R.string.install_prompt_button);
    }
}
