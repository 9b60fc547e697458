/*
 * inflate creates the layout with no parent, and the constructor finds only the animation view.
 * The root stays a plain View, so the layout's root type can change without touching this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrador.vpn.R;

/**
 * View binding of layout activity_start, the splash with its animation.
 */
public final class ActivityStartBinding implements ViewBinding {
    public final View root;
    public final LottieAnimationView animView;

    private ActivityStartBinding(View root) {
        this.root = root;
        this.animView = root.findViewById(R.id.animView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        return new ActivityStartBinding(inflater.inflate(R.layout.activity_start, null, false));
    }
}
