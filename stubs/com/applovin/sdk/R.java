// Stand-in name: R8 merged the app's resource ids into the AppLovin SDK's R class; the native adapter reads the
// native layouts' icon id under it.
package com.applovin.sdk;

public final class R {
    public static final class id {
        public static final int icon = com.belrador.vpn.R.id.icon;
    }
}
