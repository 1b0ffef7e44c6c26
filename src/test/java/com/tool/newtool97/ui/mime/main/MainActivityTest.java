/*
 * Tests for the main screen: the app is started through the activity the manifest registers for
 * MAIN/LAUNCHER, and each of the three tabs should show its own fragment. launch is
 * package-visible so other test classes can start the app the same way. shown idles the main
 * looper, then finds the pager's current fragment by its FragmentStateAdapter tag.
 */
package com.tool.newtool97.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lsrklhc.cshd.R;

import com.tool.newtool97.ui.mime.main.fra.OneMainFragment;
import com.tool.newtool97.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool97.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The activity the manifest names for MAIN / LAUNCHER, started as the launcher starts it. */
    static MainActivity launch() throws ClassNotFoundException {
        // setPackage limits the query to this app, so launcher activities of other packages are
        // not counted.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher entry is required. Zero or several would make the choice ambiguous.
        assertEquals(1, found.size());
        Class<?> activity = Class.forName(found.get(0).activityInfo.name);
        // asSubclass throws ClassCastException if the launcher activity is not a MainActivity. The
        // launcher intent is passed on so the activity sees the same intent the launcher would
        // send.
        return (MainActivity) Robolectric.buildActivity(activity.asSubclass(MainActivity.class), launcher).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        // The looper is idled first so a tab switch has finished its fragment transaction before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // FragmentStateAdapter tags each fragment "f" followed by its item id. For the default ids
        // this is the position, so tab 1 gives "f1".
        return main.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
    }

    @Test
    public void opensOnTheTransferTabAndEachTabShowsItsFragment() throws Exception {
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The app opens on tab 0, the transfer tab.
        assertTrue(shown(main) instanceof OneMainFragment);

        tabs.getTabAt(1).select();
        assertTrue(shown(main) instanceof TwoMainFragment);
        tabs.getTabAt(2).select();
        assertTrue(shown(main) instanceof ThreeMainFragment);
        // Coming back to tab 0 must show OneMainFragment again.
        tabs.getTabAt(0).select();
        assertTrue(shown(main) instanceof OneMainFragment);
    }
}
