/*
 * Binds the consent page: three message texts, the policy text, and the accept and decline
 * buttons. It is only built through inflate, which gives a detached root that the caller places
 * itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belrador.vpn.R;

/**
 * View binding of layout privacy, the consent page: three messages, the policy text and the two
 * buttons.
 */
public final class PrivacyBinding implements ViewBinding {
    public final View root;
    public final TextView message3;
    public final TextView message4;
    public final TextView message5;
    public final TextView privacyText;
    public final View accept;
    public final View decline;

    private PrivacyBinding(View root) {
        this.root = root;
        this.message3 = root.findViewById(R.id.message3);
        this.message4 = root.findViewById(R.id.message4);
        this.message5 = root.findViewById(R.id.message5);
        this.privacyText = root.findViewById(R.id.privacyText);
        this.accept = root.findViewById(R.id.accept);
        this.decline = root.findViewById(R.id.decline);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PrivacyBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent means the root's layout width and height attributes are not
        // turned into layout params. The container it is later placed in supplies them.
        return new PrivacyBinding(inflater.inflate(R.layout.privacy, null, false));
    }
}
