/*
 * Builds the coroutine exception handler and main dispatcher factory directly, returning each as a
 * one-element iterator.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

// Provides the coroutine service implementations directly instead of looking them up through ServiceLoader.
public final class CoroutineServiceLoader {

    public static Iterator<CoroutineExceptionHandler> loadExceptionHandlers() {
        try {
            CoroutineExceptionHandler handler = new AndroidExceptionPreHandler();
            // A fresh handler is built on each call, so each iterator holds a distinct instance.
            return Arrays.asList(handler).iterator();
        } catch (Throwable th) {
            // Any construction failure, errors included, surfaces as ServiceConfigurationError
            // with the original as cause, matching what ServiceLoader iteration throws.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static Iterator<MainDispatcherFactory> loadDispatcherFactories() {
        try {
            MainDispatcherFactory factory = new AndroidDispatcherFactory();
            // Same one-element pattern: callers iterating for dispatcher factories see exactly
            // one.
            return Arrays.asList(factory).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
