package popup;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;

import app.menu.PopupPositioner;
import positioning.PositionState;

public class PopupPlacementTest {

    private static PositionState state(Rect anchor, Rect bounds) {
        PositionState s = new PositionState();
        s.anchorRect.set(anchor);
        s.bounds.set(bounds);
        return s;
    }

    @Test
    public void contextMenuSnapsToTheMarginNearAnEdgeAndKeepsInsideTheBand() {
        PopupPositioner positioner = new PopupPositioner();
        positioner.margin = 24;
        PositionState s = state(new Rect(1000, 1000, 1040, 1040), new Rect(0, 0, 1080, 2000));
        s.sizes = new int[][]{{300, 50}, {500, 60}};
        s.maxWidth = 400;
        s.minWidth = 200;
        s.maxHeight = 100;
        positioner.prepare(s);
        assertEquals(400, s.width);
        assertEquals(110, s.contentHeight);
        assertEquals(100, s.height);
        // Near the right edge: ends one margin inside it.
        assertEquals(1080 - 24 - 400, positioner.clampHorizontal(s));
        // Near the left edge: starts at the margin.
        s.anchorRect.offsetTo(100, 1000);
        assertEquals(24, positioner.clampHorizontal(s));
        // Centred on the anchor's top.
        assertEquals(1000 - 55, positioner.clampVertical(s));
        // Content taller than the 10-90 % band is pinned at 10 % and shows about 80 %.
        s.contentHeight = 1900;
        assertEquals(200, positioner.clampVertical(s));
        assertEquals(1599, s.height);
    }

    @Test
    public void childListShiftsLeftAtTheRightEdgeAndShrinksWhenWiderThanTheBounds() {
        EdgeClampPositioner positioner = new EdgeClampPositioner(0);
        PositionState s = state(new Rect(900, 500, 1000, 560), new Rect(0, 0, 1000, 1000));
        s.width = 300;
        s.height = 200;
        assertEquals(700, positioner.clampHorizontal(s));
        assertEquals(300, s.width);
        assertEquals(500, positioner.clampVertical(s));
        s.width = 1200;
        assertEquals(0, positioner.clampHorizontal(s));
        assertEquals(1000, s.width);
        // Too low: moved up to end at the bottom; taller than the bounds: pinned and cut to them.
        s.anchorRect.offsetTo(900, 900);
        assertEquals(800, positioner.clampVertical(s));
        s.height = 1500;
        assertEquals(0, positioner.clampVertical(s));
        assertEquals(1000, s.height);
    }
}
