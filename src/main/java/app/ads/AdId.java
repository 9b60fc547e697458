/*
 * Value type for one ad unit: an identifier, a type string, a weight and a close size, all four
 * used by equals and hashCode.
 */
package app.ads;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class AdId {
    public final String adUnitId;
    public final String type;
    public final int weight;
    public final int closeSize;

    /**
     * id and type must be non-null or Intrinsics throws; weight and closeSize accept any int, with
     * no range check here.
     */
    public AdId(String id, String type, int weight, int closeSize) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.adUnitId = id;
        this.type = type;
        this.weight = weight;
        this.closeSize = closeSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdId)) {
            return false;
        }
        AdId adId = (AdId) obj;
        if (!Intrinsics.areEqual(this.adUnitId, adId.adUnitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, adId.type)) {
            return false;
        }
        if (this.weight != adId.weight) {
            return false;
        }
        return this.closeSize == adId.closeSize;
    }

    @Override
    public int hashCode() {
        // Starts from adUnitId's hash times 31, folds in type through HashCodes.combine, then adds
        // weight, multiplies by 31 and adds closeSize; equal objects hash alike because equals
        // compares the same four fields.
        return ((HashCodes.combine(this.type, this.adUnitId.hashCode() * 31, 31) + this.weight) * 31) + this.closeSize;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdId(id=");
        sb.append(this.adUnitId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", closeSize=");
        return sb.append(this.closeSize).append(')').toString();
    }
}
