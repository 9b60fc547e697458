/*
 * Forwards each paid event of an AdMob ad to the repository callback held in AdManager, along with
 * the server IP and the ad id from the load config.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.library.ad.AdManager;

import ads.loader.LoadConfig;

/**
 * Sends paid-event values to the ad repository. Values are dropped while no repository is set.
 */
public final class AdmobPaidListener implements OnPaidEventListener  {
    public final String vpsIp;
    public final LoadConfig loadConfig;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The repository is read again on every event, so one that is set later still gets the
        // events that follow.
        kotlin.jvm.functions.Function3<? super String, ? super app.ads.AdId, ? super AdValue, kotlin.Unit> adRepository = AdManager.adRepository;
        if (adRepository != null) {
            adRepository.invoke(vpsIp, loadConfig.adId, adValue);
        }
    }

    public AdmobPaidListener(String vpsIp, LoadConfig loadConfig) {
        this.vpsIp = vpsIp;
        this.loadConfig = loadConfig;
    }

}
