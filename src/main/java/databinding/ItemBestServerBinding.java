/*
 * Binds the views of an already inflated item_best_server row: check mark, flag, name, server type
 * and info. It has no inflate; ServerPageBinding passes the included row's view to bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout item_best_server, the row above a page's list.
 */
public final class ItemBestServerBinding implements ViewBinding {
    public final View root;
    public final ImageView checked;
    public final ImageView flag;
    public final TextView name;
    public final TextView serverType;
    public final TextView info;

    private ItemBestServerBinding(View root) {
        this.root = root;
        this.checked = root.findViewById(R.id.checked);
        this.flag = root.findViewById(R.id.flag);
        this.name = root.findViewById(R.id.name);
        this.serverType = root.findViewById(R.id.serverType);
        this.info = root.findViewById(R.id.info);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBestServerBinding bind(View view) {
        // The view is used as given, with no type check, so any view containing these ids works. A
        // missing id leaves its field null.
        return new ItemBestServerBinding(view);
    }
}
