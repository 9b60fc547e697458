/*
 * Builds the heartbeat info object from the container's Context and its UserAgentPublisher
 * provider, through one shared INSTANCE.
 */
package heartbeat;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedContainer;

public final class HeartBeatRegistrar implements ComponentFactory {
    public static final HeartBeatRegistrar INSTANCE = new HeartBeatRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        RestrictedContainer x;
        com.google.firebase.heartbeatinfo.a_2 heartBeatInfo;
        // The cast requires a RestrictedContainer; any other container type throws
        // ClassCastException.
        x = (RestrictedContainer) container;

        heartBeatInfo = new com.google.firebase.heartbeatinfo.a_2(x.get(Context.class), x.getProvider(UserAgentPublisher.class));

        return heartBeatInfo;
    }
}
