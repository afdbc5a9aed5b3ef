/*
 * Hook a host implements; HomeFragment calls onLoaded once its tabs exist.
 */
package app.callback;

public interface Callback {
    void onLoaded();
}
