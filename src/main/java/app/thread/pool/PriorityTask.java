package app.thread.pool;

import java.util.UUID;

/**
 * Base for runnable tasks that carry a priority and a generated id, and order themselves so higher
 * priority values sort first.
 */
public abstract class PriorityTask implements Comparable, Runnable {
    private TaskPriority priority = TaskPriority.NORMAL;

    private String taskId;

    public PriorityTask() {
        // Appending nanoTime to a random UUID makes ids from two tasks created together differ.
        taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();
    }

    /**
     * 优先级高的任务排在前面
     */
    public int comparePriority(PriorityTask other) {
        // Reversed on purpose: HIGHT (3) against LOW (1) returns -1, so HIGHT sorts ahead in an
        // ascending order.
        if (this.getPriority().getValue() < other.getPriority().getValue()) {
            return 1;
        }
        if (this.getPriority().getValue() > other.getPriority().getValue()) {
            return -1;
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // Passing anything other than a PriorityTask throws ClassCastException.
        return comparePriority((PriorityTask) o);
    }

    public TaskPriority getPriority() {
        return priority;
    }
}
