/*
 * Picks the main coroutine dispatcher once, at class load. The static block sets a service-loader
 * property, then loads every MainDispatcherFactory, keeps the one with the highest load priority
 * and asks it for a dispatcher. Every failure path ends in createDispatcherFailure, which throws,
 * so class initialization fails instead of storing a placeholder.
 */
package app.dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;

public final class MainDispatcherLoader {
    /**
     * This must be declared before the static block, which calls instance.loadMainDispatcher;
     * static initializers run in the order they appear.
     */
    public static final MainDispatcherLoader instance = new MainDispatcherLoader();
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        SystemProps.setBoolean("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = instance.loadMainDispatcher();
    }

    // Uses the service-loaded factory with the highest load priority.
    public final MainCoroutineDispatcher loadMainDispatcher() {
        try {
            // The service iterator is drained into a list so the list can be searched and then
            // passed whole to the chosen factory.
            List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            Iterator iterator = factories.iterator();
            Object maxByElementOrNull;
            if (!iterator.hasNext()) {
                maxByElementOrNull = null;
            } else {
                maxByElementOrNull = iterator.next();
                if (iterator.hasNext()) {
                    int loadPriority = ((MainDispatcherFactory) maxByElementOrNull).getLoadPriority();
                    do {
                        Object candidate = iterator.next();
                        int candidatePriority = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // The strict comparison keeps the earliest factory on a tie. For example,
                        // priorities 2, 5, 5 pick the second factory.
                        if (loadPriority < candidatePriority) {
                            maxByElementOrNull = candidate;
                            loadPriority = candidatePriority;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) maxByElementOrNull;
            if (factory != null) {
                MainCoroutineDispatcher dispatcher = MainDispatchersKt.tryCreateDispatcher(factory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            // Mask 3 clears both arguments, which raises the missing-module IllegalStateException.
            // The catch below rethrows it unchanged.
            return MainDispatchersKt.createDispatcherFailure$default(null, null, 3, null);
        } catch (Throwable cause) {
            return MainDispatchersKt.createDispatcherFailure$default(cause, null, 2, null);
        }
    }
}
