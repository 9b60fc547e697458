package ads;

import com.library.ad.AdManager;

import ads.loader.LoadConfig;

/**
 * Sends paid-event values to the ad repository. Values are dropped while no repository is set.
 */
public final class AdmobPaidListener implements t5.i_2  {
    public final String vpsIp;
    public final LoadConfig loadConfig;

    @Override
    public final void a(t5.e_2 adValue) {
        kotlin.jvm.functions.Function3<? super String, ? super app.ads.AdId, ? super t5.e_2, kotlin.Unit> adRepository = AdManager.adRepository;
        if (adRepository != null) {
            adRepository.invoke(vpsIp, loadConfig.adId, adValue);
        }
    }

    public AdmobPaidListener(String vpsIp, LoadConfig loadConfig) {
        this.vpsIp = vpsIp;
        this.loadConfig = loadConfig;
    }

}
