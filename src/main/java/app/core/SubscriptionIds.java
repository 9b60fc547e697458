/*
 * Holds the three subscription product id strings in one shared, mutable static list.
 */
package app.core;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SubscriptionIds {
    public static final SubscriptionIds INSTANCE = null;
    public static final ArrayList<String> skus = CollectionsKt.arrayListOf(new String[]{"pia_week", "pia_month", "pia_year"});
}
