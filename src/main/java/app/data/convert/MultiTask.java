/*
 * Bundles many small callbacks into one class. Each constructor stores a target object together
 * with a kind code, and the switching methods cast the target according to that code. The storage
 * and transport work covers several jobs: posting a gzip-compressed JSON batch over HTTP, running
 * a store action, opening a writable database, starting a transaction, rescheduling active
 * contexts, pruning events and grouping cursor rows by id. The UI callbacks update views and a
 * report flag from observed values and handle refresh menu items. Default branches assume one
 * particular target type, so calling a method on an instance built for another kind fails with a
 * ClassCastException.
 */
package app.data.convert;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import billing.BillingRepository;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.module.vpncore.base.VPN;
import com.belrador.vpn.App;
import com.library.ad.AdManager;
import com.belrador.vpn.R;
import com.belrador.vpn.ui.location.LocationActivity;
import com.belrador.vpn.ui.location.LocationViewModel;
import com.belrador.vpn.ui.main.MainViewModel;
import com.belrador.vpn.ui.web.WebActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import databinding.MainModeBinding;
import databinding.ReportBinding;
import databinding.SubscribeBinding;

import scheduling.Rescheduler;

import persistence.EventStore;
import persistence.StoreAction;

import com.google.android.gms.ads.AdValue;

import billingapi.PurchaseQueryResult;

import kotlinx.coroutines.channels.SendChannel;
import reports.ReportFiles;
import reports.ReportNameFilter;

import app.ads.AdId;
import app.core.AppScope;

public final class MultiTask implements SynchronizationGuard.CriticalSection, EventStore.Function, Continuation, Toolbar.OnMenuItemClickListener, Observer, PurchasesUpdatedListener {
    /**
     * Set only by the constructors, one value per target type from 0 to 16. Each interface method
     * switches on it to pick its branch.
     */
    public final int kind;
    /**
     * The object that the selected branch casts and works on. Its runtime type must match kind.
     */
    public final Object target;

    /**
     * Kind 2 has no case label of its own. It is reached through the default branch of execute.
     */
    public MultiTask(Rescheduler rescheduler) {
        this.kind = 2;
        this.target = rescheduler;
    }

    public MultiTask(StoreAction storeAction) {
        this.kind = 1;
        this.target = storeAction;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Handles kinds 1, 3 and 4 explicitly. Every other kind is treated as a rescheduler.
        switch (this.kind) {
            case 1:
                return ((StoreAction) this.target).perform();
            case 3:
                // Hands back a writable database opened through the helper for the caller to use.
                return ((SQLiteOpenHelper) this.target).getWritableDatabase();
            // Only opens the transaction. Ending it is left to the caller.
            case 4:
                ((SQLiteDatabase) this.target).beginTransaction();
                return null;
            default:
                // Asks the rescheduler's scheduler to schedule each active transport context
                // again. If no contexts are active, nothing is scheduled, and the method returns
                // null either way.
                Iterator it = ((Rescheduler) this.target).store.loadActiveContexts().iterator();
                while (it.hasNext()) {
                    TransportContext transportContext = (TransportContext) it.next();
                    Rescheduler scheduler = (Rescheduler) this.target;
                    scheduler.scheduler.schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Kinds 12, 13 and 14 are tested explicitly. Any other kind falls through to the
        // subscription branch, which expects a list of SkuDetails.
        int kind = this.kind;
        // Stays true unless the observed state is something other than CONNECTING.
        boolean connecting = true;
        if (kind == 12) {
            MainModeBinding binding = (MainModeBinding) this.target;
            Integer num = (Integer) obj;
            Intrinsics.checkNotNullParameter(binding, "$this_initView");
            // Every mode view is cleared first, so exactly one view ends up selected.
            binding.defaultModeView.setSelected(false);
            binding.modeOneView.setSelected(false);
            binding.modeTwoView.setSelected(false);
            binding.modeThreeView.setSelected(false);
            // A null value, or any value outside 1 to 3, selects the default mode view. For
            // example, 2 selects modeTwoView, and 7 selects defaultModeView.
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
                Intrinsics.checkNotNullParameter(subscribeBinding, "$this_initView");
                Intrinsics.checkNotNullExpressionValue(list, "skuDetails");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it.next();
                    String sku = skuDetails.a();
                    // The switch-style hash test is always confirmed with equals, so a hash
                    // collision cannot bind the wrong view. SKUs that match none of the three are
                    // skipped, and if a SKU repeats, the last entry wins.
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
                VPN.VPNState state = (VPN.VPNState) obj;
                Intrinsics.checkNotNullParameter(reportBinding, "$this_initView");
                // The check icon is shown only while connected. Every other state, including
                // connecting, shows the error icon.
                boolean connected = state.isConnected();
                ImageView imageView = reportBinding.statusIcon;
                int icon = connected ? R.drawable.ic_i_check : R.drawable.i_error;
                imageView.setImageResource(icon);
            }
        } else {
            MainViewModel mainViewModel = (MainViewModel) this.target;
            VPN.VPNState state = (VPN.VPNState) obj;
            Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
            // A connected state sets the flag, and CONNECTING clears it. Any other state, such as
            // disconnected, leaves the flag as it was.
            if (state.isConnected()) {
                mainViewModel.shouldGotoReport = true;
                return;
            }
            if (state != VPN.VPNState.CONNECTING) {
                connecting = false;
            }
            if (connecting) {
                mainViewModel.shouldGotoReport = false;
            }
        }
    }

    @Override // persistence.EventStore.Function
    public Object apply(Object obj) {
        // The whole body is wrapped so that checked exceptions, such as a MalformedURLException
        // from a redirect, leave through rethrow without being declared.
        try {
            switch (this.kind) {
                case 0:
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.Request request = (TransportBackend.Request) obj;
                    Objects.requireNonNull(backend);
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. Instead, the Location header is returned to
                    // the caller in the response.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes the compression
                    // trailer before the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.encoder;
                        BatchedLogRequest body = request.body;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        encoder.encode(body, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new TransportBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Status codes 302, 301 and 307 produce a response that carries the redirect
                    // URL. If the Location header is absent, the URL constructor throws, and that
                    // exception leaves through rethrow.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                            || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new TransportBackend.Response(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != HttpURLConnection.HTTP_OK) {
                        // Any other non-200 status is passed back with no URL and a wait of 0
                        // milliseconds.
                        return new TransportBackend.Response(responseCode, null, 0L);
                    } else {
                        // The body is decompressed only when Content-Encoding is exactly "gzip".
                        // It is then parsed as JSON to obtain the wait time before the next
                        // request.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            return new TransportBackend.Response(responseCode, null,
                                    LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis());
                        }
                    }
                // Kind 5 runs the target SQL statement first. It then deletes every event whose
                // attempt count has reached 16 or more.
                case 5:
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    database.compileStatement((String) this.target).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                default:
                    // Kind 6, the default, groups cursor rows by the long id in column 0. A set is
                    // created on the first row for an id, and each row adds metadata built from
                    // columns 1 and 2.
                    while (((Cursor) obj).moveToNext()) {
                        Cursor cursor = (Cursor) obj;
                        long id = cursor.getLong(0);
                        // The long id is boxed to a Long, so the map must be keyed by Long for
                        // both get and put to find the same entry.
                        Set set = (Set) ((Map) this.target).get(id);
                        if (set == null) {
                            set = new HashSet();
                            ((Map) this.target).put(id, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Does not check kind and assumes a kind-10 App target. It verifies its arguments and forwards
     * all three to the ad repository.
     */
    public void launchAdLoad(String vpsIp, AdId adId, AdValue adValue) {
        App app = (App) this.target;
        Intrinsics.checkNotNullParameter(app, "this$0");
        Intrinsics.checkNotNullParameter(adId, "adId");
        AdManager.adRepository.invoke(vpsIp, adId, adValue);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(billingapi.ServerGroup billingResult, List list) {
        BillingRepository binder = (BillingRepository) this.target;
        Intrinsics.checkNotNullParameter(binder, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        ((SendChannel) binder.purchaseUpdates).offer(new PurchaseQueryResult(billingResult, list == null ? EmptyList.INSTANCE : list));
    }

    /**
     * Kind 13 is handled by the onChanged branch that maintains the report navigation flag.
     */
    public MultiTask(MainViewModel mainViewModel) {
        this.kind = 13;
        this.target = mainViewModel;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 7 is the only case label. Every other kind is treated as a latch.
        switch (this.kind) {
            case 7:
                SessionReportingCoordinator reporter = (SessionReportingCoordinator) this.target;
                Objects.requireNonNull(reporter);
                // On success, the method logs the session id and deletes that session's files from
                // the three report directories, then returns TRUE. On failure, it logs a warning
                // and returns FALSE.
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId) task.getResult();
                    StringBuilder message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                    message.append(result.getSessionId());
                    String sb = message.toString();
                    // The success message is logged only when the debug level is enabled for the
                    // tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", sb, null);
                    }
                    ReportFiles reportFiles = reporter.reportPersistence;
                    String reportId = result.getSessionId();
                    ReportNameFilter filter = new ReportNameFilter(reportId);
                    // The same name filter is applied to the regular, native and priority
                    // directories. The results of delete are ignored.
                    Iterator it = ReportFiles.combine(ReportFiles.listFiles(reportFiles.reportsDir, filter), ReportFiles.listFiles(reportFiles.nativeReportsDir, filter), ReportFiles.listFiles(reportFiles.priorityReportsDir, filter)).iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            // Counts the latch down whether the task succeeded or failed, which releases anyone
            // waiting on it.
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    /**
     * Kind 3 returns a writable database from execute.
     */
    public MultiTask(SQLiteOpenHelper openHelper) {
        this.kind = 3;
        this.target = openHelper;
    }

    /**
     * Kind 4 starts a transaction in execute.
     */
    public MultiTask(SQLiteDatabase database) {
        this.kind = 4;
        this.target = database;
    }

    /**
     * Kind 5 treats the string as SQL and runs it against the database passed to apply.
     */
    public MultiTask(String str) {
        this.kind = 5;
        this.target = str;
    }

    /**
     * Kind 6 fills this map with metadata sets from the cursor passed to apply.
     */
    public MultiTask(Map map) {
        this.kind = 6;
        this.target = map;
    }

    /**
     * Kind 7 cleans up report files when a task continuation succeeds.
     */
    public MultiTask(SessionReportingCoordinator reporter) {
        this.kind = 7;
        this.target = reporter;
    }

    /**
     * A latch target takes the default branch of then.
     */
    public MultiTask(CountDownLatch countDownLatch) {
        this.kind = 8;
        this.target = countDownLatch;
    }

    /**
     * Kind 9 is used by onPurchasesUpdated.
     */
    public MultiTask(BillingRepository billingRepository) {
        this.kind = 9;
        this.target = billingRepository;
    }

    /**
     * Kind 10 is used by launchAdLoad.
     */
    public MultiTask(App app) {
        this.kind = 10;
        this.target = app;
    }

    /**
     * Kind 11 handles the refresh menu item on the location screen.
     */
    public MultiTask(LocationActivity locationActivity) {
        this.kind = 11;
        this.target = locationActivity;
    }

    /**
     * Kind 12 keeps the mode selection views in sync with the observed mode number.
     */
    public MultiTask(MainModeBinding mainModeBinding) {
        this.kind = 12;
        this.target = mainModeBinding;
    }

    /**
     * Kind 14 switches the status icon according to the observed VPN state.
     */
    public MultiTask(ReportBinding reportBinding) {
        this.kind = 14;
        this.target = reportBinding;
    }

    /**
     * Kind 15 fills the subscription SKU views, reaching them through the fall-through branch of
     * onChanged.
     */
    public MultiTask(SubscribeBinding subscribeBinding) {
        this.kind = 15;
        this.target = subscribeBinding;
    }

    /**
     * Kind 16 reaches the web activity through the default branch of onMenuItemClick.
     */
    public MultiTask(WebActivity webActivity) {
        this.kind = 16;
        this.target = webActivity;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The click is reported as handled only for the refresh item. Any other item returns
        // false, so it can be handled elsewhere.
        boolean handled = true;
        switch (this.kind) {
            // On refresh, the location is fetched again through the view model.
            case 11:
                LocationActivity locationActivity = (LocationActivity) this.target;
                Intrinsics.checkNotNullParameter(locationActivity, "this$0");
                if (menuItem.getItemId() == R.id.refresh) {
                    LocationViewModel model = locationActivity.getViewModel();
                    Objects.requireNonNull(model);
                    model.fetchLocation();
                } else {
                    handled = false;
                }
                return handled;
            // On refresh, the page is reloaded from the activity's intent.
            default:
                WebActivity webActivity = (WebActivity) this.target;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                if (menuItem.getItemId() == R.id.refresh) {
                    webActivity.loadUrlFromIntent();
                } else {
                    handled = false;
                }
                return handled;
        }
    }

    /**
     * Kind 0 performs the HTTP upload in apply.
     */
    public MultiTask(TransportBackend transportBackend) {
        this.kind = 0;
        this.target = transportBackend;
    }

    // Lets checked exceptions from the connection pass through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable is thrown as is.
        // The declared return type lets callers write throw rethrow(t), although the method never
        // returns normally.
        throw (T) thrown;
    }
}
