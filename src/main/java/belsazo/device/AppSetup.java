package belsazo.device;

import android.content.Context;

/** Keeps the application context and the setup value that TokenManager started with. */
final class AppSetup {
    private static Context context;
    private static String setupValue;

    private AppSetup() {
    }

    static synchronized void init(Context applicationContext, String value) {
        context = applicationContext;
        setupValue = value;
    }
}
