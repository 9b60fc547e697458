/*
 * Builds a Glide request for an image URL with the flag placeholder already set. Nothing loads
 * until the caller finishes the returned builder, for example with into.
 */
package image;

import android.graphics.drawable.Drawable;

import com.belrador.vpn.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Loads a server's flag. The placeholder shows while it loads, and stays when it can't be fetched.
 */
public final class ImageLoader {

    public static RequestBuilder<Drawable> load(RequestManager requestManager, String url) {
        return requestManager.load(url).placeholder(R.drawable.flag_placeholder);
    }
}
