// Stand-in for AdMob's mediation adapter creator, handed to the native ad loader's builder; the stand-in network has
// no mediation.
package com.google.android.gms.internal.ads;

public final class i9_2 {
}
