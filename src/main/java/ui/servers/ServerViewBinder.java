/*
 * Static helpers that fill server text views. One writes a capped, rounded ping with a
 * traffic-light color; the other writes a basic or premium label with a matching background.
 */
package ui.servers;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.library.network.model.Server;
import com.belrador.vpn.R;
import com.belrador.vpn.ui.list.ServerType;

import com.belrador.vpn.manager.PingManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ServerViewBinder {
    /**
     * Reads the host's ping, caps it at 1000, rounds it into the time_delay string and colors the
     * text: 200 or less is green, up to 500 is yellow, and anything higher is red. For example,
     * 512.6 shows as 513 in red, and 1500 shows as 1000 in red. A NaN ping passes the cap and
     * makes roundToInt throw.
     */
    public static final void bindDelayText(TextView textView, Server server) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(server, "server");

        float delay = PingManager.pingTime(server.host);

        if (delay >= 1e3F) {
            delay = 1e3F;
        }

        textView.setText(
                textView.getContext().getString(
                        R.string.time_delay,
                        Integer.valueOf(
                                MathKt.roundToInt(delay)
                        )
                )
        );

        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "<this>");

        textView.setTextColor(
                ContextCompat.getColor(
                        context,
                        delay <= 200.0F ? R.color.time_delay_green : delay <= 500.0F ? R.color.time_delay_yellow : R.color.time_delay_red
                )
        );
    }

    /**
     * Ordinal 0 gets the basic text and background and ordinal 1 the premium ones; any other
     * ordinal leaves the view unchanged.
     */
    public static final void bindServerType(TextView textView, ServerType serverType) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(serverType, "serverType");

        switch (
                serverType.ordinal()
        ) {
            case 0:
                textView.setText(R.string.basic);
                textView.setBackgroundResource(R.drawable.shape_bg_server_item_basic);
                return;
            case 1:
                textView.setText(R.string.premium);
                textView.setBackgroundResource(R.drawable.shape_bg_server_item_permium);
                return;
        }
    }
}
