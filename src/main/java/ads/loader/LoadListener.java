package ads.loader;

/**
 * Callbacks for one ad load, each keyed by the placement string.
 */
public interface LoadListener {
    void onSuccess(String place);

    void onComplete(String place, boolean hasClick);

    void onFailure(String place);
}
