package com.sdk.util;

/**
 * The texts of the update dialog.
 */
public final class Texts {
    public static String title = "Update available";
    public static String updateMessage = "A new version of the game is ready. Update now to keep playing.";
    public static String okButton = "Update";
}
