/*
 * Binds the FAQ screen: a toolbar and the RecyclerView of questions under a LinearLayout root. The
 * one-argument inflate gives a detached tree for an activity's content view, and the
 * three-argument form can attach it to a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;

/**
 * View binding of layout/faq.xml.
 */
public final class FaqBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private FaqBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FaqBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until it is set as
        // content or added to one.
        return inflate(inflater, null, false);
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FaqBinding((LinearLayout) root);
    }
}
