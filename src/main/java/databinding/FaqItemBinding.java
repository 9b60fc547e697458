/*
 * Binds one FAQ row's question, arrow and answer views under a LinearLayout root. The list adapter
 * rebinds them when a row is tapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.belrador.vpn.R;

/**
 * View binding of layout/faq_item.xml.
 */
public final class FaqItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView question;
    public final ImageView arrow;
    public final TextView answer;

    private FaqItemBinding(LinearLayout root) {
        this.root = root;
        question = root.findViewById(R.id.question);
        arrow = root.findViewById(R.id.arrow);
        answer = root.findViewById(R.id.answer);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FaqItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the row layout params that match parent without
        // adding it. That is the form a list adapter needs, since the list adds its own children.
        View root = inflater.inflate(R.layout.faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FaqItemBinding((LinearLayout) root);
    }
}
