// Stand-in name: the ad onDestroy observers receive the event's LifecycleOwner under this name.
package lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleSource extends LifecycleOwner {
}
