package app.core;

import java.util.ArrayList;

import x6.wc1;

public final class SubscriptionIds {
    public static final SubscriptionIds INSTANCE = null;
    /**
     * Week, month and year ids, kept in that order.
     */
    public static final ArrayList<String> skus = wc1.a(new String[]{"pia_week", "pia_month", "pia_year"});
}
