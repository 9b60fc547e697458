/*
 * Value object that names an ad request by a placement string and an optional AdId, with equality
 * and hashing over both fields.
 */
package ads.loader;

import app.ads.AdId;

import kotlin.jvm.internal.Intrinsics;

public final class LoadConfig {
    public final String place;
    public final AdId adId;

    public LoadConfig(String place, AdId adId) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
        this.adId = adId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadConfig)) {
            return false;
        }
        LoadConfig other = (LoadConfig) o;
        if (!Intrinsics.areEqual(place, other.place)) {
            return false;
        }
        if (!Intrinsics.areEqual(adId, other.adId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // place is non-null by the constructor check, so only adId needs a null guard; for
        // example, a place hash of h and a null adId give 31*h.
        int hash = place.hashCode() * 31;
        return (adId == null ? 0 : adId.hashCode()) + hash;
    }

    @Override
    public String toString() {
        // Prints like LoadConfig(place=home, id=null); the label for the adId field is id.
        return new StringBuilder("LoadConfig(place=").append(place).append(", id=").append(adId).append(')').toString();
    }
}
