// Stand-in for AdMob's client singletons (no public name): INSTANCE.clientApiBroker is the client API broker.
package com.google.android.gms.ads.internal.client;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final ClientApiBroker clientApiBroker = new ClientApiBroker();
}
