package ads;

import com.library.ad.AdManager;

import ads.loader.LoadConfig;

import app.data.convert.MultiTask;

/**
 * Forwards interstitial paid values to the repository when one is set. Otherwise they are dropped.
 */
public final class AdmobInterstitialPaidEventListener implements t5.i_2 {
    public final String adUnitId;
    public final LoadConfig loadParams;

    @Override
    public final void a(t5.e_2 adValue) {
        kotlin.jvm.functions.Function3<? super String, ? super app.ads.AdId, ? super t5.e_2, kotlin.Unit> adRepository = AdManager.adRepository;
        if (adRepository != null) {
            adRepository.invoke(adUnitId, loadParams.loadId, adValue);
        }
    }

    public AdmobInterstitialPaidEventListener(String adUnitId, LoadConfig loadParams) {
        this.adUnitId = adUnitId;
        this.loadParams = loadParams;
    }

}
