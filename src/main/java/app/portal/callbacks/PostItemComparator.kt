package app.portal.callbacks

import app.model.PostItem
import app.util.PostUtils.compareNullable

/**
 * A [Comparator] for comparing post items by their modification date.
 */
class PostItemComparator<T> : Comparator<T>
{
    override fun compare(p1: T, p2: T): Int
    {
        // Both arguments are cast to PostItem, so any other type throws ClassCastException.
        return compareNullable((p1 as PostItem).modifiedGmt, (p2 as PostItem).modifiedGmt)
    }
}
