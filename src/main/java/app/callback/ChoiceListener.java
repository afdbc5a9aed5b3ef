/*
 * Callback with one method, called with the position the user picked.
 */
package app.callback;

/**
 * Receives the position picked in a ChoiceDialog.
 */
public interface ChoiceListener {
    void changeLanguage(int position);
}
