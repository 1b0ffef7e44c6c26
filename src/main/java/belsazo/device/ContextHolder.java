package belsazo.device;

import android.content.Context;

/** Holds the application context that TokenManager started with, for the tasks. */
public class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();
    private volatile Context context = null;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
