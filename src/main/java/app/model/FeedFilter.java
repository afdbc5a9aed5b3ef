/*
 * Lists three feed filters and maps int codes to them.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FeedFilter {
    ALL,
    FEATURED,
    RECENT;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 0 maps to ALL, 1 to FEATURED and 2 to RECENT. Any other value, such as 5 or -1, falls
         * back to ALL instead of failing.
         */
        public final FeedFilter fromValue(int value) {
            if (value == 0) {
                return ALL;
            }
            if (value == 1) {
                return FEATURED;
            }
            if (value != 2) {
                return ALL;
            }
            return RECENT;
        }
    }
}
