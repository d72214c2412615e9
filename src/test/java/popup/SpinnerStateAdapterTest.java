package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import statedrawable.PositionStateDrawable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpinnerStateAdapterTest {

    @Test
    public void rowBackgroundsFollowTheirPlaceInTheListAlsoWhenRecycled() {
        Context context = ApplicationProvider.getApplicationContext();
        ArrayAdapter<String> rows = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                if (convertView == null) {
                    StateListDrawable background = new StateListDrawable();
                    background.addState(new int[]{android.R.attr.state_first}, new ColorDrawable(Color.RED));
                    background.addState(new int[]{android.R.attr.state_last}, new ColorDrawable(Color.BLUE));
                    background.addState(new int[0], new ColorDrawable(Color.GREEN));
                    view.setBackground(background);
                }
                return view;
            }
        };
        SpinnerStateAdapter adapter = new SpinnerStateAdapter(rows, null, 1);
        FrameLayout parent = new FrameLayout(context);

        View first = adapter.getView(0, null, parent);
        assertEquals(Color.RED, colorOf(first));
        assertEquals(Color.GREEN, colorOf(adapter.getView(1, null, parent)));
        // The first row's view reused for the last row: its wrapped background moves to LAST.
        assertSame(first, adapter.getView(2, first, parent));
        assertEquals(Color.BLUE, colorOf(first));
    }

    private static int colorOf(View row) {
        return ((ColorDrawable) ((PositionStateDrawable) row.getBackground()).drawable.getCurrent()).getColor();
    }
}
