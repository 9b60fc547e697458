/*
 * Immutable holder pairing an ad placement name with its list of ad unit entries; equality,
 * hashing and text form come from those two fields.
 */
package app.ads;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public final String place;
    public final List<AdId> ids;

    /**
     * Both arguments must be non-null or the Intrinsics check throws; the list is kept as given,
     * so equality follows its contents.
     */
    public AdConfig(String place, List<AdId> list) {
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(list, "ids");
        this.place = place;
        this.ids = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) obj;
        if (!Intrinsics.areEqual(this.place, adConfig.place)) {
            return false;
        }
        return Intrinsics.areEqual(this.ids, adConfig.ids);
    }

    @Override
    public int hashCode() {
        // Equals 31 * place.hashCode() + ids.hashCode(); e.g. place "a" (97) with an empty list
        // (1) gives 3008.
        return this.ids.hashCode() + (this.place.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdConfig(place=");
        sb.append(this.place);
        sb.append(", ids=");
        sb.append(this.ids);
        sb.append(')');
        return sb.toString();
    }
}
