package app.callback;

import android.view.View;

import app.model.PostItem;

/**
 * Reports a click on a view together with its PostItem.
 */
public interface ViewClickListener {
    void onClick2(View view, PostItem postItem);
}
