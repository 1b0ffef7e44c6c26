/*
 * Receives a single path string when something triggers.
 */
package app.gesture;

public interface StringCallback {
    void onTrigger(String path);
}
