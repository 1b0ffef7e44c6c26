/*
 * Task priority levels; larger values mean higher priority when ordering tasks.
 */
package app.thread.pool;

public enum TaskPriority {
    LOW(1), NORMAL(2), HIGHT(3);

    final int value;

    TaskPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
