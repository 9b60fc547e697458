/*
 * One class serves two observers, chosen by kind at construction. Kind 0 expects LocationModel
 * values, and any other kind expects Boolean progress values.
 */
package location;

import android.view.View;

import androidx.lifecycle.Observer;

import com.library.network.model.LocationModel;

import databinding.LocationBinding;

/**
 * Kind 0 fills the page from a LocationModel: ip, city, region, country, and a map of its
 * coordinates in the web view. Kind 1 shows the progress bar while a lookup runs.
 */
public final class LocationObserver implements Observer<Object> {
    public final LocationBinding binding;
    public final int kind;

    public LocationObserver(LocationBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // The cast throws if a kind 0 observer is registered on a source of another type.
            LocationModel location = (LocationModel) value;
            // Nothing is known before the first lookup answers.
            if (location == null) {
                return;
            }
            binding.ip.setText(location.ip);
            binding.city.setText(location.city);
            binding.region.setText(location.region);
            binding.country.setText(location.countryLong);
            // For latitude 52.5 and longitude 13.4, the URL ends
            // ?mlat=52.5&mlon=13.4#map=10/52.5/13.4, so the coordinates appear both in the query
            // and in the fragment.
            binding.webView.loadUrl("https://www.openstreetmap.org/?mlat=" + location.latitude + "&mlon=" + location.longitude
                    + "#map=10/" + location.latitude + "/" + location.longitude);
        } else {
            // Only Boolean.TRUE shows the bar; false and null both hide it with GONE, which frees
            // its space.
            binding.progress.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
    }
}
