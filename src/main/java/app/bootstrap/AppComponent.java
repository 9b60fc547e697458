/*
 * Application-wide Hilt dependency graph. Each singleton starts as an Uninitialized sentinel and
 * is built on first request with double-checked locking. Getters call one another, so data flows
 * from the logging interceptor to the OkHttp client, Retrofit, the API service and then the
 * managers and VpnPresenter. Nested builder and component classes form the retained, activity,
 * fragment and view-model scopes. Each of these keeps a reference to the same AppComponent, so
 * every screen and view model receives the same singleton instances. configure pushes four of
 * these singletons into App during startup.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import network.ApiService;

import com.module.vpncore.VpnHelper;
import com.belrador.vpn.App;
import com.belrador.vpn.manager.BillingManager;
import com.belrador.vpn.manager.ConfigManager;
import com.belrador.vpn.manager.LocationManager;
import com.belrador.vpn.manager.VpsManager;
import com.belrador.vpn.ui.account.AccountActivity;
import com.belrador.vpn.ui.list.ServerListActivity;
import com.belrador.vpn.ui.list.ServerListViewModel;
import com.belrador.vpn.ui.location.LocationActivity;
import com.belrador.vpn.ui.location.LocationViewModel;
import com.belrador.vpn.ui.main.MainActivity;
import com.belrador.vpn.ui.main.MainViewModel;
import com.belrador.vpn.ui.report.ReportActivity;
import com.belrador.vpn.ui.report.ReportViewModel;
import com.belrador.vpn.ui.start.StartActivity;
import com.belrador.vpn.ui.subscribe.SubscribeActivity;
import com.belrador.vpn.vpn.VpnPresenter;
import com.squareup.moshi.Moshi;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dialog.AdsDialogFragment;

import okhttp3.OkHttpClient;

import inject.DoubleCheck;
import inject.MapBuilder;
import inject.Uninitialized;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import json.JsonModule;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import network.ApiModule;
import network.ClientModule;
import network.RetrofitModule;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponent extends SingletonComponent {
    public final AppComponent self = this;
    public final ApplicationContextModule appModule;
    /**
     * Each volatile field below holds its own Uninitialized sentinel until first use. That
     * sentinel object is also the lock for the field's first build, so different singletons never
     * contend for the same lock.
     */
    public volatile Object loggingInterceptor = new Uninitialized();
    public volatile Object okHttpClient = new Uninitialized();
    public volatile Object moshi = new Uninitialized();
    public volatile Object retrofitConverter = new Uninitialized();
    public volatile Object retrofit = new Uninitialized();
    public volatile Object apiService = new Uninitialized();
    public volatile Object locationManager = new Uninitialized();
    public volatile Object vpsManager = new Uninitialized();
    public volatile Object configManager = new Uninitialized();
    public volatile Object billingManager = new Uninitialized();
    public volatile Object vpnPresenter = new Uninitialized();

    /**
     * appModule supplies the application Context for every object built here.
     */
    public AppComponent(ApplicationContextModule appModule, ComponentMarker componentMarker) {
        this.appModule = appModule;
    }

    /**
     * Double-checked lazy singleton. The unlocked read returns at once after the first build.
     * Otherwise the method locks the sentinel, reads the field again, and builds only if it is
     * still Uninitialized. Two racing threads therefore receive the same BillingManager.
     */
    public static BillingManager getBillingManager(AppComponent appComponent) {
        Object instance;
        Object current = appComponent.billingManager;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = appComponent.billingManager;
                if (instance instanceof Uninitialized) {
                    instance = new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
                    // reentrantCheck receives the field as it stands after construction; that
                    // value can differ from the sentinel if building reached this same getter
                    // again.
                    DoubleCheck.reentrantCheck(appComponent.billingManager, instance);
                    // The volatile write publishes the fully built object to threads that read the
                    // field without taking the lock.
                    appComponent.billingManager = instance;
                }
            }
            // instance is always assigned at this point: it is either the value read under the
            // lock or the one just built.
            current = instance;
        }
        return (BillingManager) current;
    }

    /**
     * Builds VpnPresenter from the app Context, VpsManager, LocationManager and a new VpnHelper.
     * Both managers come through their getters, so they are built first if needed and are the same
     * objects given to App and the view models.
     */
    public static VpnPresenter getVpnPresenter(AppComponent appComponent) {
        Object instance;
        Object current = appComponent.vpnPresenter;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = appComponent.vpnPresenter;
                if (instance instanceof Uninitialized) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    VpsManager vpsManager = appComponent.getVpsManager();
                    LocationManager locationManager = appComponent.getLocationManager();
                    // A second provideContext call gives the context for VpnHelper; the null check
                    // on it throws before VpnPresenter is constructed.
                    Context helperContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Intrinsics.checkNotNullParameter(helperContext, "context");
                    // A new VpnHelper is created here, but because the presenter is built only
                    // once, this runs once per AppComponent.
                    instance = new VpnPresenter(context, vpsManager, locationManager, new VpnHelper(helperContext));
                    DoubleCheck.reentrantCheck(appComponent.vpnPresenter, instance);
                    appComponent.vpnPresenter = instance;
                }
            }
            current = instance;
        }
        return (VpnPresenter) current;
    }

    /**
     * ProxyApplication.onCreate calls this before App's own onCreate, so these fields are set
     * before App's code reads them. The first getter call builds VpsManager, which also builds
     * ApiService, Retrofit, the HTTP client, Moshi and LocationManager.
     */
    @Override
    public void configure(App application) {
        application.vpsManager = getVpsManager();
        application.locationManager = getLocationManager();
        application.configManager = getConfigManager();
        // By this point the managers above have already built the API service, so this returns
        // that same instance.
        application.api = this.getApiService();
    }

    /**
     * Moshi-backed Retrofit converter; it is built from getMoshi, so the converter and VpsManager
     * share one Moshi instance.
     */
    public final Converter.Factory getRetrofitConverter() {
        Object instance;
        Object current = this.retrofitConverter;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.retrofitConverter;
                if (instance instanceof Uninitialized) {
                    Moshi moshi = this.getMoshi();
                    Intrinsics.checkNotNullParameter(moshi, "moshi");
                    instance = MoshiConverterFactory.create(moshi);
                    DoubleCheck.reentrantCheck(this.retrofitConverter, instance);
                    this.retrofitConverter = instance;
                }
            }
            current = instance;
        }
        return (Converter.Factory) current;
    }

    /**
     * Builds an HttpLoggingInterceptor that getRetrofit passes to ClientModule.provideClient.
     */
    public final Interceptor getLoggingInterceptor() {
        Object instance;
        Object current = this.loggingInterceptor;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.loggingInterceptor;
                if (instance instanceof Uninitialized) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    // At level NONE, requests and responses pass through this interceptor without
                    // being logged.
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                    Intrinsics.checkNotNullParameter(level, "<set-?>");
                    httpLoggingInterceptor.setLevel(level);
                    instance = httpLoggingInterceptor;
                    DoubleCheck.reentrantCheck(this.loggingInterceptor, instance);
                    this.loggingInterceptor = instance;
                }
            }
            current = instance;
        }
        return (Interceptor) current;
    }

    /**
     * Returns the static JsonModule.moshi instead of building a new instance; requireNonNull
     * throws if that field is still null on the first request.
     */
    public final Moshi getMoshi() {
        Object instance;
        Object current = this.moshi;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.moshi;
                if (instance instanceof Uninitialized) {
                    instance = JsonModule.moshi;
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.moshi, instance);
                    this.moshi = instance;
                }
            }
            current = instance;
        }
        return (Moshi) current;
    }

    /**
     * This getter also owns the OkHttpClient. The client has no getter of its own, so it is built
     * inline, with its own double-checked lock on its own sentinel, inside the Retrofit lock.
     */
    public final Retrofit getRetrofit() {
        Object instance;
        Object current = this.retrofit;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.retrofit;
                if (instance instanceof Uninitialized) {
                    // The locks are taken in the order Retrofit sentinel, then client sentinel.
                    // The client field is only touched in this method, so no other path takes
                    // these two locks in reverse order.
                    Object client = this.okHttpClient;
                    if (client instanceof Uninitialized) {
                        synchronized (client) {
                            client = this.okHttpClient;
                            if (client instanceof Uninitialized) {
                                // getLoggingInterceptor may take a third lock, on the
                                // interceptor's sentinel, while both outer locks are held.
                                client = ClientModule.provideClient(this.getLoggingInterceptor());
                                DoubleCheck.reentrantCheck(this.okHttpClient, client);
                                this.okHttpClient = client;
                            }
                        }
                    }
                    // client is the built OkHttpClient here, whether it was read without the lock,
                    // read under the lock, or just created.
                    instance = RetrofitModule.provideRetrofit((OkHttpClient) client, this.getRetrofitConverter());
                    DoubleCheck.reentrantCheck(this.retrofit, instance);
                    this.retrofit = instance;
                }
            }
            current = instance;
        }
        return (Retrofit) current;
    }

    /**
     * Each call returns a new builder, and each build creates a fresh retained component that is
     * tied to this same AppComponent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.self, null);
    }

    /**
     * Retrofit-backed API built from getRetrofit. App, ConfigManager, LocationManager and
     * VpsManager all receive this one instance.
     */
    public final ApiService getApiService() {
        Object instance;
        Object current = this.apiService;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.apiService;
                if (instance instanceof Uninitialized) {
                    instance = ApiModule.provideApi(getRetrofit());
                    DoubleCheck.reentrantCheck(this.apiService, instance);
                    this.apiService = instance;
                }
            }
            current = instance;
        }
        return (ApiService) current;
    }

    /**
     * Needs the API service and the app Context; the first call may therefore build the whole
     * networking chain.
     */
    public final ConfigManager getConfigManager() {
        Object instance;
        Object current = this.configManager;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.configManager;
                if (instance instanceof Uninitialized) {
                    instance = new ConfigManager(this.getApiService(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
                    DoubleCheck.reentrantCheck(this.configManager, instance);
                    this.configManager = instance;
                }
            }
            current = instance;
        }
        return (ConfigManager) current;
    }

    /**
     * Built from the shared API service and the app Context; VpsManager, VpnPresenter and
     * LocationViewModel all reuse this instance.
     */
    public final LocationManager getLocationManager() {
        Object instance;
        Object current = this.locationManager;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.locationManager;
                if (instance instanceof Uninitialized) {
                    instance = new LocationManager(this.getApiService(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
                    DoubleCheck.reentrantCheck(this.locationManager, instance);
                    this.locationManager = instance;
                }
            }
            current = instance;
        }
        return (LocationManager) current;
    }

    /**
     * Takes LocationManager through its getter, so calling getVpsManager first also builds
     * LocationManager. Either order leaves one shared instance of each.
     */
    public final VpsManager getVpsManager() {
        Object instance;
        Object current = this.vpsManager;
        if (current instanceof Uninitialized) {
            synchronized (current) {
                instance = this.vpsManager;
                if (instance instanceof Uninitialized) {
                    instance = new VpsManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule), this.getApiService(), this.getMoshi(), this.getLocationManager());
                    DoubleCheck.reentrantCheck(this.vpsManager, instance);
                    this.vpsManager = instance;
                }
            }
            current = instance;
        }
        return (VpsManager) current;
    }

    /**
     * Empty type used as an extra constructor parameter; every call in this code passes null.
     */
    public static final class ComponentMarker {

    }

    /**
     * Builder for the retained component; it needs no input beyond the parent graph.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final AppComponent parent;

        public ActivityRetainedComponentBuilderImpl(AppComponent appComponent, ComponentMarker componentMarker) {
            this.parent = appComponent;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(parent, null);
        }
    }

    /**
     * Lives across configuration changes. Its only scoped object is the retained lifecycle; every
     * other dependency comes from the parent AppComponent.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        public final ActivityRetainedComponentImpl self = this;
        public volatile Object retainedLifecycle = new Uninitialized();
        public final AppComponent parent;

        public ActivityRetainedComponentImpl(AppComponent appComponent, ComponentMarker componentMarker) {
            parent = appComponent;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity builder receives both the app graph and this retained component, so
            // view models created for that activity share this retained scope.
            return new ActivityComponentBuilderImpl(parent, self, null);
        }

        /**
         * Same lazy double-checked pattern as the app getters, giving one lifecycle object per
         * retained component.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object instance;
            Object current = this.retainedLifecycle;
            if (current instanceof Uninitialized) {
                synchronized (current) {
                    instance = this.retainedLifecycle;
                    if (instance instanceof Uninitialized) {
                        instance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(this.retainedLifecycle, instance);
                        this.retainedLifecycle = instance;
                    }
                }
                current = instance;
            }
            return (ActivityRetainedLifecycle) current;
        }

        /**
         * activity is set through activity() before build; build passes on whatever was set,
         * including null.
         */
        public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
            public Activity activity;
            public final AppComponent parent;
            public final ActivityRetainedComponentImpl retainedComponent;

            public ActivityComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, ComponentMarker componentMarker) {
                this.parent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponentImpl(parent, retainedComponent, activity);
            }
        }

        /**
         * Injects activities with app singletons and creates the fragment and view-model
         * factories; it holds no scoped objects of its own.
         */
        public static final class ActivityComponentImpl extends ActivityComponent {
            public final ActivityComponentImpl self = this;
            public final AppComponent parent;

            public final ActivityRetainedComponentImpl retainedComponent;

            public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, Activity activity) {
                this.parent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            /**
             * Builds Hilt's view-model factory from three inputs: the Application, the set of
             * view-model class names handled here, and a builder for the view-model component.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory
                        .provideContext(this.parent.appModule).getApplicationContext();
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                // Same four names and spelling as the map keys in getHiltViewModelMap.
                ArrayList<String> viewModelKeys = new ArrayList<>(4);
                viewModelKeys.add("com.belrador.vpn.ui.location.LocationViewModel");
                viewModelKeys.add("com.belrador.vpn.ui.main.MainViewModel");
                viewModelKeys.add("com.belrador.vpn.ui.report.ReportViewModel");
                viewModelKeys.add("com.belrador.vpn.ui.list.ServerListViewModel");
                // The size-based choice always gives a read-only set; with four keys, the HashSet
                // branch is taken.
                Set<String> keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
                        : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
                // Each factory gets a new view-model builder, and that builder shares this
                // activity's retained component.
                ViewModelComponentBuilderImpl factory = new ViewModelComponentBuilderImpl(this.parent, this.retainedComponent, null);
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, keySet, factory);
            }

            /**
             * No field is set here, but the call builds ConfigManager and, through it, the API
             * service and HTTP stack, so these exist before the start screen runs.
             */
            @Override
            public final void injectStartActivity(StartActivity startActivity) {
                this.parent.getConfigManager();
            }

            @Override
            public final void injectAccountActivity(AccountActivity accountActivity) {
                // This BillingManager is the same instance that SubscribeActivity and MainActivity
                // receive.
                accountActivity.billingManager = AppComponent.getBillingManager(this.parent);
            }

            @Override
            public final void injectReportActivity(ReportActivity reportActivity) {

            }

            @Override
            public final void injectSubscribeActivity(SubscribeActivity subscribeActivity) {
                subscribeActivity.billingManager = AppComponent.getBillingManager(this.parent);
            }

            @Override
            public final void injectLocationActivity(LocationActivity locationActivity) {

            }

            /**
             * Both fields receive app-wide singletons, the same objects that ServerListActivity
             * and AccountActivity get.
             */
            @Override
            public final void injectMainActivity(MainActivity mainActivity) {
                mainActivity.vpnPresenter = AppComponent.getVpnPresenter(this.parent);
                mainActivity.billingManager = AppComponent.getBillingManager(this.parent);
            }

            @Override
            public final void injectServerListActivity(ServerListActivity serverListActivity) {
                serverListActivity.vpnPresenter = AppComponent.getVpnPresenter(this.parent);
            }

            @Override
            public final FragmentComponentBuilder fragmentComponentBuilder() {
                // Fragment builders carry the app, retained and activity components down to the
                // fragment component.
                return new FragmentComponentBuilderImpl(this.parent, this.retainedComponent, this.self, null);
            }

            public static final class FragmentComponentImpl extends FragmentComponent {
                public final AppComponent parent;

                public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
                    this.parent = appComponent;
                }

                /**
                 * No field is set here, but the call makes sure VpnPresenter and the managers it
                 * depends on exist once the dialog is injected.
                 */
                @Override
                public final void injectAdsDialogFragment(AdsDialogFragment adsDialogFragment) {
                    AppComponent.getVpnPresenter(this.parent);
                }
            }

            /**
             * fragment is set through fragment() before build; build passes it on as it is.
             */
            public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
                public Fragment fragment;
                public final AppComponent parent;
                public final ActivityRetainedComponentImpl retainedComponent;
                public final ActivityComponentImpl activityComponent;

                public FragmentComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent, ComponentMarker componentMarker) {
                    this.parent = appComponent;
                    this.retainedComponent = retainedComponent;
                    this.activityComponent = activityComponent;
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    return new FragmentComponentImpl(parent, retainedComponent, activityComponent, fragment);
                }
            }
        }

        /**
         * The handle stored by savedStateHandle() is passed to the view-model component when build
         * runs.
         */
        public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;
            public final AppComponent parent;
            public final ActivityRetainedComponentImpl retainedComponent;

            public ViewModelComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, ComponentMarker componentMarker) {
                this.parent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                return new ViewModelComponentImpl(parent, retainedComponent, savedStateHandle);
            }
        }

        /**
         * The provider fields start null and are filled on the first getHiltViewModelMap call;
         * later calls on this component reuse them.
         */
        public static final class ViewModelComponentImpl extends ViewModelSubcomponent {
            public volatile Provider<LocationViewModel> locationViewModelProvider;
            public volatile Provider<MainViewModel> mainViewModelProvider;
            public volatile Provider<ReportViewModel> reportViewModelProvider;
            public volatile Provider<ServerListViewModel> serverListViewModelProvider;
            public final ViewModelComponentImpl self = this;
            public final AppComponent parent;
            public final ActivityRetainedComponentImpl retainedComponent;

            public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle) {
                this.parent = appComponent;
                this.retainedComponent = retainedComponent;
            }

            /**
             * One provider class serves four view models, chosen by id. Each get builds a new view
             * model, while the managers passed into it are the app singletons.
             */
            public static final class SwitchingProvider<T> implements Provider<T> {
                public final ViewModelComponentImpl component;
                public final int id;

                public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, ViewModelComponentImpl viewModelComponentImpl, int id) {
                    this.component = viewModelComponentImpl;
                    this.id = id;
                }

                @Override
                public T get() {
                    // Ids 0 to 3 match the order in which getHiltViewModelMap creates providers;
                    // any other id throws AssertionError.
                    switch (this.id) {
                        case 0:
                            ViewModelComponentImpl locationComponent = this.component;
                            // For example, id 0 returns a new LocationViewModel wired to the
                            // shared LocationManager and VpsManager.
                            return (T) new LocationViewModel(locationComponent.parent.getLocationManager(), locationComponent.parent.getVpsManager());
                        case 1:
                            ViewModelComponentImpl mainComponent = this.component;
                            return (T) new MainViewModel(mainComponent.parent.getVpsManager(), mainComponent.parent.getConfigManager());
                        case 2:
                            ViewModelComponentImpl reportComponent = this.component;
                            return (T) new ReportViewModel(reportComponent.parent.getVpsManager());
                        case 3:
                            ViewModelComponentImpl serverListComponent = this.component;
                            return (T) new ServerListViewModel(serverListComponent.parent.getVpsManager());
                        default:
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Maps each view-model class name to its provider. The keys match, letter for letter,
             * the names in the set built by getHiltInternalFactoryFactory, which is how the
             * factory finds each view model.
             */
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                MapBuilder mapBuilder = new MapBuilder<>(4);
                Provider<LocationViewModel> locationProvider = locationViewModelProvider;
                // The null check takes no lock, so two racing threads may each create and store a
                // provider. The last write stays, and both providers build the same kind of view
                // model.
                if (locationProvider == null) {
                    locationProvider = new SwitchingProvider<>(parent, retainedComponent, self, 0);
                    locationViewModelProvider = locationProvider;
                }
                mapBuilder.map.put("com.belrador.vpn.ui.location.LocationViewModel", locationProvider);
                Provider<MainViewModel> mainProvider = mainViewModelProvider;
                if (mainProvider == null) {
                    mainProvider = new SwitchingProvider<>(parent, retainedComponent, self, 1);
                    mainViewModelProvider = mainProvider;
                }
                mapBuilder.map.put("com.belrador.vpn.ui.main.MainViewModel", mainProvider);
                Provider<ReportViewModel> reportProvider = reportViewModelProvider;
                if (reportProvider == null) {
                    reportProvider = new SwitchingProvider<>(parent, retainedComponent, self, 2);
                    reportViewModelProvider = reportProvider;
                }
                mapBuilder.map.put("com.belrador.vpn.ui.report.ReportViewModel", reportProvider);
                Provider<ServerListViewModel> serverListProvider = serverListViewModelProvider;
                if (serverListProvider == null) {
                    serverListProvider = new SwitchingProvider<>(parent, retainedComponent, self, 3);
                    serverListViewModelProvider = serverListProvider;
                }
                mapBuilder.map.put("com.belrador.vpn.ui.list.ServerListViewModel", serverListProvider);
                // The map is never empty at this point because four entries were just added; the
                // empty case would return the shared empty map.
                if (mapBuilder.map.isEmpty()) {
                    return Collections.emptyMap();
                }
                // Callers get a read-only view, so they cannot add or remove providers.
                return Collections.unmodifiableMap(mapBuilder.map);
            }
        }
    }
}
