/*
 * Mutable description of where and how to show an ad: the container view, its size, a lifecycle,
 * and click and close callbacks that take a string.
 */
package ads.loader;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.library.ad.common.AdSize;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AdSlot {
    public Function1<? super String, Unit> onClicked;
    public Function1<? super String, Unit> onClosed;
    public ViewGroup container;
    public AdSize adSize;
    public Lifecycle lifecycle;
}
