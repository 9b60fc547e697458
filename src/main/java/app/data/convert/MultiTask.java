package app.data.convert;

import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.Observer;

import billing.BillingRepository;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.App;
import com.belrador.vpn.App$onCreate$4$1;
import com.belrador.vpn.R;
import com.belrador.vpn.ui.location.LocationActivity;
import com.belrador.vpn.ui.location.LocationViewModel;
import com.belrador.vpn.ui.main.MainActivity;
import com.belrador.vpn.ui.main.MainViewModel;
import com.belrador.vpn.ui.report.ReportActivity;
import com.belrador.vpn.ui.subscribe.SubscribeActivity;
import com.belrador.vpn.ui.web.WebActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import databinding.MainModeBinding;
import databinding.ReportBinding;
import databinding.SubscribeBinding;

import t5.e_2;

import billingapi.PurchaseQueryResult;

import coroutines.Coroutines;

import kotlinx.coroutines.channels.SendChannel;

import app.ads.AdId;
import app.core.AppScope;

/**
 * Each constructor fixes kind and the type of target together, and each callback casts target
 * according to kind. Calling a callback whose branch does not match the kind set at construction
 * fails with a ClassCastException.
 */
public final class MultiTask implements Toolbar.OnMenuItemClickListener, Observer, PurchasesUpdatedListener {
    public final int kind;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        int kind = this.kind;
        boolean connecting = true;
        if (kind == 12) {
            MainModeBinding binding = (MainModeBinding) this.target;
            Integer num = (Integer) obj;
            int mode = MainActivity.initialMode;
            com.google.android.gms.ads.internal.util.f_2.k(binding, "$this_initView");
            // All four views are cleared first so that exactly one ends up selected.
            binding.defaultModeView.setSelected(false);
            binding.modeOneView.setSelected(false);
            binding.modeTwoView.setSelected(false);
            binding.modeThreeView.setSelected(false);
            // A null value or any value other than 1, 2 or 3 selects the default mode view.
            if (num == null || num.intValue() != 1) {
                if (num == null || num.intValue() != 2) {
                    if (num == null || num.intValue() != 3) {
                        binding.defaultModeView.setSelected(true);
                        return;
                    } else {
                        binding.modeThreeView.setSelected(true);
                        return;
                    }
                } else {
                    binding.modeTwoView.setSelected(true);
                    return;
                }
            } else {
                binding.modeOneView.setSelected(true);
                return;
            }
        } else if (kind != 13) {
            if (kind != 14) {
                SubscribeBinding subscribeBinding = (SubscribeBinding) this.target;
                List list = (List) obj;
                int defaultValue = SubscribeActivity.DEFAULT_VALUE;
                com.google.android.gms.ads.internal.util.f_2.k(subscribeBinding, "$this_initView");
                com.google.android.gms.ads.internal.util.f_2.j(list, "skuDetails");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it.next();
                    String sku = skuDetails.a();
                    // The hash only narrows the choice, and equals confirms the match because
                    // different strings can share a hash. SKUs that match none of the three are
                    // ignored, and an empty list changes nothing.
                    int hashCode = sku.hashCode();
                    if (hashCode != -806724533) {
                        if (hashCode != -806665068) {
                            if (hashCode == 752414985 && sku.equals("pia_month")) {
                                subscribeBinding.skuMonth.setSkuDetails(skuDetails);
                            }
                        } else if (sku.equals("pia_year")) {
                            subscribeBinding.skuYear.setSkuDetails(skuDetails);
                        }
                    } else if (sku.equals("pia_week")) {
                        subscribeBinding.skuWeek.setSkuDetails(skuDetails);
                    }
                }
            } else {
                ReportBinding reportBinding = (ReportBinding) this.target;
                VPN.VPNState vPNState = (VPN.VPNState) obj;
                int zero = ReportActivity.ZERO;
                com.google.android.gms.ads.internal.util.f_2.k(reportBinding, "$this_initView");
                boolean connected = vPNState.isConnected();
                ImageView imageView = reportBinding.statusIcon;
                // Only a connected state shows the check icon. Every other state, including
                // connecting, shows the error icon.
                int icon = connected ? R.drawable.ic_i_check : R.drawable.i_error;
                imageView.setImageResource(icon);
            }
        } else {
            MainViewModel mainViewModel = (MainViewModel) this.target;
            VPN.VPNState vPNState2 = (VPN.VPNState) obj;
            com.google.android.gms.ads.internal.util.f_2.k(mainViewModel, "this$0");
            // Connected sets the flag and connecting clears it. Any other state leaves the flag as
            // it was.
            if (vPNState2.isConnected()) {
                mainViewModel.shouldGotoReport = true;
                return;
            }
            if (vPNState2 != VPN.VPNState.CONNECTING) {
                connecting = false;
            }
            if (connecting) {
                mainViewModel.shouldGotoReport = false;

            }
        }
    }

    public void launchAdLoad(String str, AdId adId, e_2 serverSelectListener) {
        App app = (App) this.target;
        int defaultValue = App.defaultValue;
        com.google.android.gms.ads.internal.util.f_2.k(app, "this$0");
        com.google.android.gms.ads.internal.util.f_2.k(adId, "adId");
        Coroutines.launch(AppScope.INSTANCE, null, null, new App$onCreate$4$1(str, adId, serverSelectListener, app, null), 3, null);
    }

    /**
     * A null purchase list is replaced by an empty one, so consumers of the channel never receive
     * null.
     */
    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(billingapi.ServerGroup billingResult, List list) {
        BillingRepository binder = (BillingRepository) this.target;
        com.google.android.gms.ads.internal.util.f_2.k(binder, "this$0");
        com.google.android.gms.ads.internal.util.f_2.k(billingResult, "billingResult");
        ((SendChannel) binder.purchaseUpdates).offer(new PurchaseQueryResult(billingResult, list == null ? EmptyList.INSTANCE : list));
    }

    public MultiTask(MainViewModel mainViewModel) {
        this.kind = 13;
        this.target = mainViewModel;
    }

    public MultiTask(BillingRepository billingRepository) {
        this.kind = 9;
        this.target = billingRepository;
    }

    public MultiTask(App app) {
        this.kind = 10;
        this.target = app;
    }

    public MultiTask(LocationActivity locationActivity) {
        this.kind = 11;
        this.target = locationActivity;
    }

    public MultiTask(MainModeBinding mainModeBinding) {
        this.kind = 12;
        this.target = mainModeBinding;
    }

    public MultiTask(ReportBinding reportBinding) {
        this.kind = 14;
        this.target = reportBinding;
    }

    public MultiTask(SubscribeBinding subscribeBinding) {
        this.kind = 15;
        this.target = subscribeBinding;
    }

    public MultiTask(WebActivity webActivity) {
        this.kind = 16;
        this.target = webActivity;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = true;
        // Kind 11 refreshes the location and every other kind reloads the web page. Items other
        // than refresh return false so other handlers can take them.
        switch (this.kind) {
            case 11:
                LocationActivity locationActivity = (LocationActivity) this.target;
                int zero = LocationActivity.ZERO;
                com.google.android.gms.ads.internal.util.f_2.k(locationActivity, "this$0");
                if (menuItem.getItemId() == R.id.refresh) {
                    LocationViewModel model = locationActivity.getViewModel();
                    Objects.requireNonNull(model);
                    model.fetchLocation();
                } else {
                    handled = false;
                }
                return handled;
            default:
                WebActivity webActivity = (WebActivity) this.target;
                int index = WebActivity.STABILITY;
                com.google.android.gms.ads.internal.util.f_2.k(webActivity, "this$0");
                if (menuItem.getItemId() == R.id.refresh) {
                    webActivity.loadUrlFromIntent();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
