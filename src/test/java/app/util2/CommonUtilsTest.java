// Runs once the core file app/util2/CommonUtils.java is in the build; move it to src/test/java/app/util2
// then. Passed against it in a scratch build of this clone.
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonUtilsTest {

    @Test
    public void bindingLookupFindsViewsBelowTheRootButNeverTheRootItself() {
        Context context = ApplicationProvider.getApplicationContext();
        // The title sits two levels below the root, inside row, so the lookup must search nested
        // groups.
        FrameLayout root = new FrameLayout(context);
        root.setId(9);
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setId(7);
        row.addView(title);
        root.addView(row);

        assertSame(title, CommonUtils.findChildViewById(root, 7));
        // The root's own id 9 gives null, since the search starts at the root's children.
        assertNull(CommonUtils.findChildViewById(root, 9));
        // A TextView has no children, so searching from it finds nothing, even for its own id.
        assertNull(CommonUtils.findChildViewById(title, 7));
    }

    @Test
    public void aFailedResultRethrowsItsExceptionAndAValuePasses() {
        IllegalStateException cause = new IllegalStateException("no account");
        Object failure = CommonUtils.createFailure(cause);
        // A plain value passes without throwing.
        CommonUtils.throwOnFailure("value");
        try {
            CommonUtils.throwOnFailure(failure);
            // Reaching fail() means no exception came out of the failure result.
            fail();
        } catch (IllegalStateException e) {
            // assertEquals on exceptions compares identity, so the wrapped instance itself must
            // come back.
            assertEquals(cause, e);
        }
    }
}
