package ads;

import com.library.ad.AdManager;

import ads.loader.LoadConfig;

import app.data.convert.MultiTask;

/**
 * Sends interstitial paid-event values to the repository. Nothing happens while none is set.
 */
public final class AdmobInterstitialPaidCallback implements t5.i_2 {
    public final String adUnitId;
    public final LoadConfig loadParams;


    @Override
    public final void a(t5.e_2 adValue) {
            kotlin.jvm.functions.Function3<? super String, ? super app.ads.AdId, ? super t5.e_2, kotlin.Unit> adRepository = AdManager.adRepository;
            if (adRepository != null) {
                adRepository.invoke(adUnitId, loadParams.loadId, adValue);
            }
    }

    public AdmobInterstitialPaidCallback(String adUnitId, LoadConfig loadParams) {
        this.adUnitId = adUnitId;
        this.loadParams = loadParams;
    }


}
