/*
 * Ad source contract: load produces one ad through a Kotlin continuation, and show puts that ad
 * into an AdSlot.
 */
package ads.loader;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AdLoader<T extends Object> {
    String getType();

    Object load(Context context, LoadConfig config, Continuation<? super T> continuation);

    boolean show(Context context, T value, AdSlot adSlot);
}
