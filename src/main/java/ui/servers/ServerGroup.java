/*
 * An expandable group node whose children are ServerItem rows. getChildNode hands that same child
 * list to the node adapter, and findFastestItem picks the child whose host has the lowest
 * PingManager ping. Groups start collapsed.
 */
package ui.servers;

import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import com.belrador.vpn.manager.PingManager;

public final class ServerGroup extends BaseExpandNode {
    public final List<ServerItem> children;

    /**
     * Scans the children once and replaces the best only when a later ping is strictly lower, so
     * on a tie the earlier item wins. For example, pings of 80, 40 and 40 pick the second child.
     * With one child the loop is skipped and that child is returned; with no children,
     * CollectionsKt.first throws NoSuchElementException.
     */
    public final ServerItem findFastestItem() {
        Iterator<ServerItem> iterator = this.children.iterator();
        ServerItem next = iterator.hasNext() ? iterator.next() : null;

        if (
                iterator.hasNext()
        ) {
            ServerItem first = next;

            float fastest = PingManager.pingTime(first.server.host);

            do {
                ServerItem candidate = iterator.next();

                float latency = PingManager.pingTime(candidate.server.host);

                if (
                        Float.compare(
                                fastest,
                                latency
                        ) > 0
                ) {
                    next = candidate;
                    fastest = latency;
                }
            }
            while (iterator.hasNext());
        }

        ServerItem serverItem = next;

        if (
                serverItem == null
        ) {
            serverItem = CollectionsKt.first(this.children);
        }

        return serverItem;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return TypeIntrinsics.asMutableList(this.children);
    }

    public ServerGroup(List<ServerItem> children) {
        Intrinsics.checkNotNullParameter(children, "child");
        this.children = children;
        // Starting collapsed means a freshly submitted list shows only the group rows.
        setExpanded(false);
    }
}
