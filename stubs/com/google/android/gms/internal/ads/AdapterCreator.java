// Stand-in for AdMob's mediation adapter creator (no public name), handed to the native ad loader's builder; the
// stand-in network has no mediation.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
