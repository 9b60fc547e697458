/*
 * Binds the subscription screen: a back button and three BillingSkuView cards for the week, month
 * and year offers. Its only factory inflates without a parent, so the caller decides where the
 * LinearLayout root goes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;
import com.belrador.vpn.widget.BillingSkuView;

/**
 * Binding of layout/subscribe.xml: the back button and the week, month and year cards.
 */
public final class SubscribeBinding implements ViewBinding {
    /**
     * The root is private, unlike most bindings here, so it is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final View backButton;
    public final BillingSkuView skuWeek;
    public final BillingSkuView skuMonth;
    public final BillingSkuView skuYear;

    private SubscribeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        skuWeek = rootView.findViewById(R.id.skuWeek);
        skuMonth = rootView.findViewById(R.id.skuMonth);
        skuYear = rootView.findViewById(R.id.skuYear);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubscribeBinding inflate(LayoutInflater inflater) {
        return new SubscribeBinding((LinearLayout) inflater.inflate(R.layout.subscribe, null, false));
    }
}
