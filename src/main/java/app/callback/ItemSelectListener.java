/*
 * Callback that hands one selected Tag to its listener.
 */
package app.callback;

import app.model.Tag;

public interface ItemSelectListener {
    void onItemSelected(Tag tag);
}
