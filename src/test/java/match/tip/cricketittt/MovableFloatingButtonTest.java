/*
 * Drives the dashboard's floating button with raw touch events. It checks that a slight finger
 * movement still counts as a click, and that a long drag moves the button and clamps it to its
 * parent's edge without clicking.
 */
package match.tip.cricketittt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovableFloatingButtonTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void shortTouchClicksAndDragStopsAtParentEdge() {
        MainDashBoard.whatsAppNavigateNo = "";
        MainDashBoard dash = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        View fab = dash.findViewById(R.id.fab);

        touch(fab, MotionEvent.ACTION_DOWN, 100, 100);
        // A move of 5 by 4 pixels between down and up is still treated as a tap.
        touch(fab, MotionEvent.ACTION_UP, 105, 96);
        // With no number stored, the dashboard's click answers with this toast.
        assertEquals("Unable to navigate at this moment pls try manually", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
        touch(fab, MotionEvent.ACTION_DOWN, 100, 100);
        // Drags far past the top left corner, so the button stops at its margins instead of
        // following the finger.
        touch(fab, MotionEvent.ACTION_MOVE, -5000, -5000);
        touch(fab, MotionEvent.ACTION_UP, -5000, -5000);

        // The button starts at the bottom right, so it has moved to stop at the top left edge.
        assertEquals(margins.leftMargin, fab.getX(), 0.5f);
        assertEquals(margins.topMargin, fab.getY(), 0.5f);
        // No toast appears, so the drag did not also count as a click.
        assertNull(ShadowToast.getLatestToast());
    }
}
