package ads.loader;

import android.view.ViewGroup;

import com.library.ad.common.AdSize;

import fn.Function1;
import lang.Unit;

/**
 * Mutable target for showing an ad: view container, size, and result callbacks.
 */
public final class AdSlot {
    public Function1<? super String, Unit> onLoaded;
    public Function1<? super String, Unit> onFailed;
    public ViewGroup container;
    public AdSize adSize;
}
