/*
 * Supplies Gson instances through Kotlin's no-argument Function0 interface, as one shared INSTANCE
 * built in the static initializer.
 */
package app.main;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

    /**
     * A shared, stateless factory for BaseActivity.gson. Each invoke returns a new Gson.
     */
    public final class GsonInitializer extends Lambda implements Function0 {
        /**
         * Created once when the class is initialised; it holds no state, so one instance serves
         * every caller.
         */
        public static final app.main.GsonInitializer INSTANCE;

        @NotNull
        public final Object invoke() {
            // Returned as Object to satisfy Function0; callers cast it to Gson.
            return new Gson();
        }

        /**
         * Arity 0: invoke takes no arguments.
         */
        public GsonInitializer() {
            super(0);
        }

        static {
            app.main.GsonInitializer instance = new app.main.GsonInitializer();
            INSTANCE = instance;
        }
    }
