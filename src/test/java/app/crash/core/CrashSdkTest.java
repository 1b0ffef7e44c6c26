/*
 * Checks how an uncaught exception on a thread flows through CrashSdk. It must reach the
 * registered crash callbacks and crash handler. It goes on to the previous default handler only
 * when no enabled handler takes it. setUp installs a recording default handler before
 * CrashSdk.init and adds a recording callback. tearDown restores the real default handler and
 * clears the callback, crash handler and custom info that the registry would otherwise carry into
 * the next test.
 */
package app.crash.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CrashSdkTest {
    private Thread.UncaughtExceptionHandler saved;
    private final List<Object[]> crashes = new ArrayList<>();
    private final List<Throwable> handled = new ArrayList<>();
    private final List<Throwable> passedOn = new ArrayList<>();
    /**
     * Each callback call is stored as type, detail text and thread, in that order, which the tests
     * read back by index 0, 1 and 2.
     */
    private final CrashCallback callback = (type, detail, thread) -> crashes.add(new Object[]{type, detail, thread});

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        // Set before init; the second test relies on this handler receiving the crashes that no
        // enabled handler takes.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        CrashSdk.getRegistry().getGeneralTasks().add(callback);
        CrashSdk.init(new ContextWrapper(null), null);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
        CrashSdk.getRegistry().getGeneralTasks().remove(callback);
        CrashSdk.getRegistry().setCrashHandler(null);
        CrashSdk.getRegistry().getCustomInfo().clear();
    }

    /**
     * Replaces the registry's crash handler with one that records every exception it is asked
     * about; enabled decides whether it is consulted, takes is its answer.
     */
    private void useHandler(boolean enabled, boolean takes) {
        CrashSdk.getRegistry().setCrashHandler(new CrashHandler() {
            @Override
            public boolean handleException(Throwable exception, Thread thread) {
                handled.add(exception);
                return takes;
            }

            @Override
            public boolean isEnabled() {
                return enabled;
            }
        });
    }

    /**
     * Throws error on a new thread and joins it, so the uncaught-exception handling has finished
     * before the assertions read the lists.
     */
    private Thread crashOnThread(RuntimeException error) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw error;
        }, "crashing");
        thread.start();
        thread.join();
        return thread;
    }

    @Test
    public void crashOnThreadReachesCallbacksAndHandler() throws InterruptedException {
        CrashSdk.getRegistry().addCustomInfoProvider(CrashType.JAVA,
                type -> Collections.singletonMap("scene", "upload"));
        useHandler(true, true);
        RuntimeException error = new IllegalStateException("boom");
        Thread thread = crashOnThread(error);

        assertTrue(CrashSdk.isInitialized());
        assertEquals(1, crashes.size());
        assertSame(CrashType.JAVA, crashes.get(0)[0]);
        assertTrue(((String) crashes.get(0)[1]).contains("IllegalStateException: boom"));
        assertSame(thread, crashes.get(0)[2]);
        assertEquals(Collections.singletonList(error), handled);
        // The enabled handler took the crash, so the previous handler was not reached.
        assertTrue(passedOn.isEmpty());
        assertEquals("upload", CrashSdk.getRegistry().getCustomInfo().get("scene"));
    }

    @Test
    public void crashNoEnabledHandlerTakesGoesToPreviousHandler() throws InterruptedException {
        useHandler(false, true);
        RuntimeException first = new RuntimeException("disabled");
        crashOnThread(first);
        // A disabled handler is not asked at all, yet the crash still reaches the callbacks and
        // then the previous handler.
        assertTrue(handled.isEmpty());

        useHandler(true, false);
        RuntimeException second = new RuntimeException("declined");
        crashOnThread(second);
        assertEquals(Collections.singletonList(second), handled);
        assertEquals(2, crashes.size());
        assertEquals(Arrays.asList(first, second), passedOn);
    }
}
