package com.sdk.util;

import java.util.List;

/**
 * The package lists of the install prompt that AppDataSaver stores.
 */
public interface ListProvider {
    List getCachedPackages();

    List getInstalledPackages();

    List getPendingPackages();
}
