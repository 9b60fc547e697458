/*
 * The single-method callback that AdLoadResult.show calls so that callers can set up the slot
 * before display.
 */
package app.ads;

import ads.loader.AdSlot;

/**
 * What AdLoadResult.show runs on the fresh slot before the ad is shown. Kotlin callers hand in their
 * builder lambda through AdLoadResults' show; a class, not an interface, so that their lambdas go
 * there.
 */
public abstract class SlotBuilder {
    public abstract void invoke(AdSlot slot);
}
