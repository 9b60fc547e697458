// Stand-in for AdMob's client API broker (no public name), handed to the native ad loader's builder.
package com.google.android.gms.ads.internal.client;

public final class ClientApiBroker {
}
