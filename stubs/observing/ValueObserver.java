// androidx.lifecycle.Observer under the name MultiTask implements: its callback is named accept.
package observing;

import androidx.lifecycle.Observer;

public interface ValueObserver extends Observer<Object> {

    void accept(Object value);

    @Override
    default void onChanged(Object value) {
        accept(value);
    }
}
