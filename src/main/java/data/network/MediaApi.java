package data.network;

import app.model.MediaItem;

import k.b_2;
import k.j0.p;

/**
 * Fetches one media item by its id, given as a string.
 */
public interface MediaApi {
    @k.j0.e_2("media/{id}")
    b_2<MediaItem> getMedia(@p("id") String id);
}
