package belsazo.device;

/** A task that the native side calls back by its id. Nothing here says what it is asked for, so it keeps the base answer, null. */
final class Task16777256 extends TaskRegistry.Task {
    Task16777256() {
    }
}
