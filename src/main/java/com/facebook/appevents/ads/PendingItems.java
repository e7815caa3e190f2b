/*
 * Holds one static list for the whole process; getItems returns that same instance, not a copy.
 */
package com.facebook.appevents.ads;

import java.util.ArrayList;
import java.util.List;

public final class PendingItems
{
    private static List items = new ArrayList();

    public static List getItems()
    {
        return items;
    }
}
