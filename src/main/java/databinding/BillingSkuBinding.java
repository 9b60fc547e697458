/*
 * Binds the billing_sku views after inflating them straight into a caller's view group, so the
 * parent itself serves as root and the four views are found among its children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * Binding of layout/billing_sku.xml, merged into its parent card: background, title (date), price and popular label.
 */
public final class BillingSkuBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final ImageView backgroundImage;
    public final TextView date;
    public final TextView price;
    public final TextView popularText;

    private BillingSkuBinding(ViewGroup rootView) {
        this.rootView = rootView;
        backgroundImage = rootView.findViewById(R.id.backgroundImage);
        date = rootView.findViewById(R.id.date);
        price = rootView.findViewById(R.id.price);
        popularText = rootView.findViewById(R.id.popularText);
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static BillingSkuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This two-argument inflate attaches to parent and returns it, so the binding wraps
        // parent. Parent must not be null, and calling this twice on one parent adds a second set
        // of views.
        inflater.inflate(R.layout.billing_sku, parent);
        return new BillingSkuBinding(parent);
    }
}
