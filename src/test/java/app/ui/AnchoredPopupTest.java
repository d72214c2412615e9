/*
 * Builds an activity with an anchor view inside a frame root and wires a popup to a presenter and
 * a two-item sub-menu. It then checks that once the popup has shown and been dismissed, the anchor
 * is no longer selected and the presenter no longer references the popup.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnchoredPopupTest {

    @Test
    public void dismissingTheSubMenuPopupClearsItsAnchorAndThePresentersPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 60));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        MenuPresenter presenter = new MenuPresenter(new D3.g_2(activity));
        D3.p_2 subMenu = new D3.p_2(activity);
        subMenu.add("Copy");
        subMenu.add("Paste");
        AnchoredPopup popup = new AnchoredPopup(presenter, activity, subMenu, anchor, root);
        // The presenter's field is set by hand so the final assert can see dismissal clear it.
        presenter.subMenuPopup = popup;
        // Selecting the anchor first gives the later assert a state to see cleared.
        anchor.setSelected(true);

        assertTrue(popup.f());
        assertTrue(popup.isShowing());
        popup.a(true);
        // Any work posted to the main looper by the calls above runs here, before the asserts.
        ShadowLooper.idleMainLooper();

        assertFalse(popup.isShowing());
        assertFalse(anchor.isSelected());
        assertNull(presenter.subMenuPopup);
    }
}
