/*
 * Builds and shows a single-choice AlertDialog and serves as its own click listener, forwarding
 * the picked index to a ChoiceListener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.callback.ChoiceListener;

import org.jetbrains.annotations.NotNull;

/**
 * Single-choice dialog, shown as soon as it is built. Picking an entry passes its position to the
 * listener and closes the dialog; the entry at selected starts checked (-1 checks none).
 */
public final class ChoiceDialog implements DialogInterface.OnClickListener {
    @NotNull
    public final ChoiceListener listener;

    @NotNull
    public final AlertDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped entry's index in items, and it is always reported through
        // changeLanguage, whatever the entries are.
        this.listener.changeLanguage(which);
        dialog.dismiss();
    }

    /**
     * The dialog is shown inside the constructor, so context must be able to host a window, such
     * as an activity.
     */
    public ChoiceDialog(@NotNull Context context, @NotNull String title, @NotNull String[] items, int selected, @NotNull ChoiceListener listener) {
        this.listener = listener;
        this.dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, selected, this)
                .create();
        this.dialog.show();
    }
}
