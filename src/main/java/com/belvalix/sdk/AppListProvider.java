/*
 * Exposes the three package lists in AdSdk to AppDataSaver through the ListProvider interface.
 */
package com.belvalix.sdk;

import com.sdk.util.ListProvider;

import java.util.List;

final class AppListProvider implements ListProvider {
    /**
     * The listener argument is not stored. Each getter returns the AdSdk list object itself, so
     * callers work on the live lists.
     */
    AppListProvider(InstallDialogClickListener listener) {
    }

    @Override
    public List getCachedPackages() {
        return AdSdk.cachedPackages;
    }

    @Override
    public List getInstalledPackages() {
        return AdSdk.installedPackages;
    }

    @Override
    public List getPendingPackages() {
        return AdSdk.pendingPackages;
    }
}
