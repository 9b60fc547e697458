/*
 * Wraps one loaded ad with the loader that produced it, its load settings and its load time. show
 * passes the ad back to that same loader with a freshly configured slot and logs the outcome as an
 * event. Equality and hashing cover loader, ad, settings and time; adId is only copied from the
 * settings.
 */
package app.ads;

import android.content.Context;

import app.ad.AdLoaderKt;

import ads.loader.AdLoader;
import ads.loader.AdSlot;
import ads.loader.LoadConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadResult<T> {
    public final AdLoader<T> adapter;
    public final T ad;
    public final LoadConfig loadConfig;
    public final long loadedTime;
    public final AdId adId;

    /**
     * Only adapter is null-checked; loadConfig is read at once to copy its adId, so it must be
     * present, while ad may be null.
     */
    public AdLoadResult(AdLoader<T> adapter, T ad, LoadConfig loadConfig, long loadedTime) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.ad = ad;
        this.loadConfig = loadConfig;
        this.loadedTime = loadedTime;
        this.adId = loadConfig.adId;
    }

    /**
     * The slot starts empty and configure fills it before the show; the loader's boolean result is
     * logged as AD_SHOW_SUCCESS or AD_SHOW_FAIL with this load's config, then returned.
     */
    public final boolean show(Context context, SlotBuilder configure) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdSlot adSlot = new AdSlot();
        configure.invoke(adSlot);
        boolean show = this.adapter.show(context, this.ad, adSlot);
        AdLoaderKt.logAdEvent(show ? "AD_SHOW_SUCCESS" : "AD_SHOW_FAIL", this.loadConfig);
        return show;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadResult)) {
            return false;
        }
        AdLoadResult adLoadResult = (AdLoadResult) obj;
        if (!Intrinsics.areEqual(this.adapter, adLoadResult.adapter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ad, adLoadResult.ad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadConfig, adLoadResult.loadConfig)) {
            return false;
        }
        return this.loadedTime == adLoadResult.loadedTime;
    }

    @Override
    public int hashCode() {
        int hashCode = this.adapter.hashCode() * 31;
        T adValue = this.ad;
        int combined = (this.loadConfig.hashCode() + ((hashCode + (adValue == null ? 0 : adValue.hashCode())) * 31)) * 31;
        long time = this.loadedTime;
        // Folds the 64-bit time into an int by XOR of its high and low halves, as Long.hashCode
        // does; e.g. loadedTime 5 contributes 5, and a null ad counted as 0 above.
        return combined + ((int) ((time >>> 32) ^ time));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdLoadResult(adapter=");
        sb.append(this.adapter);
        sb.append(", ad=");
        sb.append(this.ad);
        sb.append(", loadConfig=");
        sb.append(this.loadConfig);
        sb.append(", loadedTime=");
        sb.append(this.loadedTime);
        sb.append(')');
        return sb.toString();
    }
}
