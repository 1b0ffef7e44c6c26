package belsazo.device;

/** A device id as it is handed on: trimmed, and empty when there is none. */
final class IdFormatter {
    private IdFormatter() {
    }

    static String format(String id) {
        return id == null ? "" : id.trim();
    }
}
