/*
 * addLast puts KotlinJsonAdapterFactory behind every other adapter, so generated and built-in
 * adapters win and reflection serves only as the fallback.
 */
package json;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * The one Moshi of the app. Models with a generated adapter use it; the other Kotlin models are
 * read through KotlinJsonAdapterFactory.
 */
public final class JsonModule {
    public static final Moshi moshi = new Moshi.Builder().addLast(new KotlinJsonAdapterFactory()).build();
}
