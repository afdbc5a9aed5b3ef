/*
 * Orders PostItem values by ascending postId.
 */
package app.network.callback

import app.model.PostItem

class PostIdComparator : Comparator<PostItem> {
    override fun compare(p1: PostItem, p2: PostItem): Int {

        return p1.postId.compareTo(p2.postId)

    }

}
