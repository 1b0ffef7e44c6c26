/*
 * Checks the generated data binding mapper against the app's R.layout table and against inflation
 * through DataBindingUtil. The first test walks every layout field and keeps those whose
 * "layout/<name>_0" tag the mapper knows. For each one it checks the id, the generated BindingImpl
 * class name, and that binding the inflated root again by its tag gives the same class. The second
 * test covers a tag that does not match the requested layout, a missing tag and an unmapped
 * layout. The third binds an included title bar and passes variables into it.
 */
package com.tool.newtool97;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityRecentFileBinding;
import com.tool.newtool97.databinding.LayoutTitleBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyListedLayoutInflatesToItsOwnBinding() throws Exception {
        int listed = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // getLayoutId returns 0 for a tag it does not map, so layouts without data binding are
            // skipped.
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            if (layoutId == 0) {
                continue;
            }
            listed++;
            assertEquals(name, field.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false);
            StringBuilder expected = new StringBuilder();
            for (String part : name.split("_")) {
                // Builds the class name by upper-casing the first letter of each underscore part,
                // e.g. "activity_recent_file" becomes "ActivityRecentFile", then "BindingImpl" is
                // appended.
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(expected + "BindingImpl", binding.getClass().getSimpleName());
            // bind reads the tag left on the root view by inflation, so it must choose the same
            // binding class as inflate did.
            ViewDataBinding byTag = DataBindingUtil.bind(binding.getRoot());
            assertEquals(binding.getClass(), byTag.getClass());
        }
        // Exactly 63 layouts must be mapped, so adding or removing a data-bound layout changes
        // this count.
        assertEquals(63, listed);
    }

    @Test
    public void aWrongOrMissingTagIsRefused() {
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_more, null, false);
        // layout_more's root now carries the title bar's tag, so asking for layout_more throws
        // IllegalArgumentException.
        root.setTag("layout/layout_title_bar_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.layout_more));
        root.setTag(null);
        // With the tag removed, the same request throws a RuntimeException, while the same view
        // asked for as item_media yields null.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.layout_more));
        assertNull(mapper.getDataBinder(null, root, R.layout.item_media));
        // Only the tag with the "_0" suffix maps; the bare "layout/layout_more" gives 0.
        assertEquals(0, mapper.getLayoutId("layout/layout_more"));
    }

    @Test
    public void anIncludedTitleBarIsBoundAndTakesTheScreensVariables() {
        ActivityRecentFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_recent_file, null, false);
        AtomicInteger clicks = new AtomicInteger();
        // setVariable returns true when the binding has that variable. The listener set on the
        // screen's binding reaches the included title bar, whose back-button click counts once.
        assertTrue(binding.setVariable(BR.onClickListener, (View.OnClickListener) v -> clicks.incrementAndGet()));
        LayoutTitleBarBinding title = binding.include;
        assertTrue(title.setVariable(BR.titleStr, "最近文件"));
        title.ivTitleBack.performClick();
        assertEquals(1, clicks.get());
        // The title set on the include is both shown in its title text view and returned by
        // getTitleStr.
        assertEquals("最近文件", title.tvTitle.getText().toString());
        assertEquals("最近文件", title.getTitleStr());
    }
}
