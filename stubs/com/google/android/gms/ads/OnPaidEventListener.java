// Stand-in for AdMob's OnPaidEventListener: an ad's paid value.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
