/*
 * Orders PostItem values by ascending postId, using the same comparison as PostIdComparator.
 */
package app.network.callback

import app.model.PostItem

class PostIdComparatorAlt : Comparator<PostItem> {
    override fun compare(p1: PostItem, p2: PostItem): Int {

        return p1.postId.compareTo(p2.postId)

    }

}
