/*
 * Value object for an ad request: the context to load in, an optional list of placement names and
 * a cache flag, compared and hashed field by field.
 */
package app.ads;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdRequest {
    public final Context context;
    public final List<String> places;
    public final boolean cache;

    /**
     * Only context must be non-null; places may be null, and equals and hashCode treat a null list
     * as a value of its own.
     */
    public AdRequest(Context context, List<String> list, boolean cache) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.places = list;
        this.cache = cache;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdRequest)) {
            return false;
        }
        AdRequest adRequest = (AdRequest) obj;
        if (!Intrinsics.areEqual(this.context, adRequest.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.places, adRequest.places)) {
            return false;
        }
        return this.cache == adRequest.cache;
    }

    @Override
    public int hashCode() {
        int hashCode = this.context.hashCode() * 31;
        List<String> list = this.places;
        int combined = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        // True contributes 1 and false 0, so e.g. an empty places list (hash 1) with cache true
        // gives (31 * contextHash + 1) * 31 + 1.
        int cacheHash = this.cache ? 1 : 0;
        if (cacheHash != 0) {
            cacheHash = 1;
        }
        return combined + cacheHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdRequest(context=");
        sb.append(this.context);
        sb.append(", places=");
        sb.append(this.places);
        sb.append(", cache=");
        sb.append(this.cache);
        sb.append(')');
        return sb.toString();
    }
}
