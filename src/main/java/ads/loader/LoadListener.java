package ads.loader;

/**
 * Callbacks for one shown ad, each keyed by the ad's type.
 */
public interface LoadListener {
    void onClicked(String type);

    void onComplete(String type, boolean shown);

    void onClosed(String type);
}
