/*
 * Declares no methods, so implementing it adds no behavior.
 */
package app.callback;

public interface Marker {
}
