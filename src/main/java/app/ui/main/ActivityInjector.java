package app.ui.main;

import com.belrador.vpn.ui.main.MainActivity;

/**
 * Cast from generatedComponent(); MainActivityInjector calls inject once per activity instance.
 */
public interface ActivityInjector {
  void inject(MainActivity mainActivity);

  void injectMainActivity(MainActivity mainActivity);
}
