/*
 * Callback that receives a View together with a PostItem through onPostClick.
 */
package app.callback;

import android.view.View;

import app.model.PostItem;

public interface ViewClickListener {
    void onPostClick(View view, PostItem postItem);
}
