/*
 * Receives a media item from a callback, stores its source URL on the shared post item and loads
 * that same URL into the image view, so the model and the screen agree.
 */
package app.binding;

import android.widget.ImageView;

import app.callback.Consumer;
import app.model.MediaItem;
import app.model.PostItem;
import app.util.PostUtils;

public final class FeaturedImageBinder implements Consumer {
    public final ImageView imageView;
    public final PostItem state;

    public FeaturedImageBinder(ImageView imageView, PostItem postItem) {
        this.imageView = imageView;
        state = postItem;
    }

    @Override
    public void accept(Object obj) {
        MediaItem mediaItem = (MediaItem) obj;
        // A null item changes neither the post nor the view.
        if (mediaItem != null) {
            state.setSourceUrl(mediaItem.getSourceUrl());
            PostUtils.loadImageWithDefaults(imageView, mediaItem.getSourceUrl(),false,2);
        }
    }
}
