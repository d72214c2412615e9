/*
 * Checks that TextViewUtils.applyLineSpacing sets a TextView's extra line spacing to the
 * difference between the requested line height and the paint's font height, and that it rejects a
 * negative height.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextViewUtilsTest {
    @Test
    public void lineSpacingMakesUpTheRequestedLineHeightAndRefusesNegatives() {
        TextView textView = new TextView(ApplicationProvider.getApplicationContext());
        // Paint.getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
        int fontHeight = textView.getPaint().getFontMetricsInt(null);

        // A requested height of fontHeight + 12 leaves exactly 12 pixels of extra spacing.
        TextViewUtils.applyLineSpacing(textView, fontHeight + 12);
        assertEquals(12f, textView.getLineSpacingExtra(), 0f);
        assertThrows(IllegalArgumentException.class, () -> TextViewUtils.applyLineSpacing(textView, -1));
    }
}
