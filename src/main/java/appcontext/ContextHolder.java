/*
 * A static slot for the application context, null until assigned.
 */
package appcontext;

import android.content.Context;

/**
 * The application context as the IKEv2 engine's factory hands it over.
 */
public final class ContextHolder {
    public static Context appContext;
}
