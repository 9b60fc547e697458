/*
 * Swaps the speed test's progress bar and action button as the test state changes.
 */
package statusview;

import android.view.View;

import androidx.lifecycle.Observer;

import databinding.SpeedTest2Binding;

/**
 * isTesting is false while the test runs and true once it has finished: the progress bar shows
 * while it runs, the button to test again once it has finished.
 */
public final class TestStateObserver implements Observer<Boolean> {
    public final SpeedTest2Binding binding;

    public TestStateObserver(SpeedTest2Binding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(Boolean finished) {
        binding.progress.setVisibility(finished ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the button's layout space while it is hidden, unlike the progress bar's
        // GONE; a null value throws on unboxing.
        binding.actionButton.setVisibility(finished ? View.VISIBLE : View.INVISIBLE);
    }
}
