/*
 * Checks the offset CarouselStrategy reports for a carousel 300 px wide. With argument 1 it is 0
 * in left-to-right layout and the full width, 300, once the RecyclerView turns right-to-left. With
 * argument 0 it stays 0 in right-to-left. The view is measured and laid out by hand so the
 * strategy reads real sizes.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarouselStrategyTest {
    @Test
    public void horizontalOffsetStartsAtTheRightEdgeOnlyInRtl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this flag Android ignores a right-to-left layout direction, and the offset would
        // stay 0.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        CarouselLayoutManager manager = new CarouselLayoutManager();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Never called: the adapter has no items, so no view holder is created.
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 100);
        CarouselStrategy horizontal = new CarouselStrategy(manager, 1);

        assertEquals(0, horizontal.getOffset());
        recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals(300, horizontal.getOffset());
        assertEquals(0, new CarouselStrategy(manager, 0).getOffset());
    }
}
