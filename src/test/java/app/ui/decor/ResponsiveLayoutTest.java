/*
 * Feeds a decor inflater factory a TextView tag whose attributes name a target id and a width
 * threshold of 2. It then drives the screen-change callback fetched for the parent with width
 * classes 2 and 3. The child is hidden at class 2 and shown at class 3, so the threshold is
 * exclusive.
 */
package app.ui.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.bsgamecenter.R;

import miuix.appcompat.app.t_2;
import miuix.appcompat.app.v_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import screen.ScreenSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponsiveLayoutTest {

    @Test
    public void aChildWithAWidthThresholdShowsOnlyAboveThatWidthClass() {
        Context context = ApplicationProvider.getApplicationContext();
        t_2 host = new t_2(new v_2());
        DecorLayoutInflaterFactory factory = new DecorLayoutInflaterFactory(host);
        FrameLayout parent = new FrameLayout(context);
        parent.setId(R.id.iv_gameicon);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.responsiveTarget, "@id/tv_game_name")
                .addAttribute(R.attr.responsiveWidthThreshold, "2")
                .build();
        // Without a delegate factory the inflater is left to create the view.
        assertNull(factory.onCreateView(parent, "TextView", context, attrs));
        // The target child is added only after onCreateView, so its id is found when the screen
        // changes, not when the attributes are read.
        TextView child = new TextView(context);
        child.setId(R.id.tv_game_name);
        parent.addView(child);
        // A copy keeps the test from altering the resources' own configuration.
        Configuration config = new Configuration(context.getResources().getConfiguration());

        host.d.get(parent).onScreenChanged(config, new ScreenSpec(2));
        assertEquals(View.GONE, child.getVisibility());
        host.d.get(parent).onScreenChanged(config, new ScreenSpec(3));
        assertEquals(View.VISIBLE, child.getVisibility());
    }
}
