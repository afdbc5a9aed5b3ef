/*
 * Kotlin one-argument predicate that returns true for any non-null PostItem. It throws
 * NullPointerException on null and ClassCastException on any other type.
 */
package app.adapter;

import app.model.PostItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueNewsFilter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object object) {
        PostItem postItem = (PostItem)object;
        if (postItem == null) {
            throw null;
        }
        return true;
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final AlwaysTrueNewsFilter INSTANCE = new AlwaysTrueNewsFilter();

    public AlwaysTrueNewsFilter() {
        super(1);
    }
}
