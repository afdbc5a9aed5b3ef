/*
 * Consumer given to tag lookups for PostActivity; each tag it receives is added to the activity's
 * tags list in the order the results arrive.
 */
package app.portal.callbacks;

import app.callback.Consumer;
import app.model.Tag;
import com.garsavia.portal.activities.PostActivity;

/**
 * Appends each non-null tag to the activity's tag list. Nulls are ignored and duplicates are kept.
 */
public final class TagAddCallback implements Consumer<Tag> {
    public final PostActivity activity;

    public TagAddCallback(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Tag tag) {
        if (tag != null) {
            this.activity.tags.add(tag);
        }
    }
}
