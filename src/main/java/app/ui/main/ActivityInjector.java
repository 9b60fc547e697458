package app.ui.main;

import com.belrador.vpn.ui.main.MainActivity;

/**
 * Cast from generatedComponent(); MainActivityInjector calls injectMainActivity once per activity
 * instance.
 */
public interface ActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
