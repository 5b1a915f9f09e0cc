/*
 * A floating action button the user can drag around inside its parent, while a short tap still
 * counts as a click. On finger down, onTouch records the offset between the view and the finger.
 * On each move, it places the view at finger plus offset, clamped to the parent's bounds minus the
 * layout margins. On lift, a total movement under CLICK_DRAG_TOLERANCE pixels on both axes calls
 * performClick.
 */
package match.tip.cricketittt;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MovableFloatingButton extends FloatingActionButton implements View.OnTouchListener {

    private float dX;
    private float dY;
    private float downRawX;
    private float downRawY;
    /**
     * Measured in raw pixels on each axis, so a lift 9 px right and 3 px down still counts as a
     * click.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;

    public MovableFloatingButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // The offset mixes parent-relative view coordinates with screen coordinates. This
            // stays correct only while the parent itself does not move during the drag.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;

            return true; // Consumed

        } else if (action == MotionEvent.ACTION_MOVE) {

            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();

            View viewParent = (View) view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            float newX = event.getRawX() + dX;
            // Example: parent width 1080, view width 168, right margin 16 gives a maximum x of
            // 1080 − 168 − 16 = 896. A finger position that would give x = 950 is held at 896.
            newX = Math.max(params.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
            newX = Math.min(parentWidth - viewWidth - params.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

            float newY = event.getRawY() + dY;
            newY = Math.max(params.topMargin, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight - params.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

            // A zero-duration animation moves the view at once without changing its layout params.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();

            return true; // Consumed

        } else if (action == MotionEvent.ACTION_UP) {

            float upRawX = event.getRawX();
            float upRawY = event.getRawY();

            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;



            // A click fires the OnClickListener set by the owning activity. A drag swallows the
            // event, so no click follows a move.
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                return performClick();
            } else { // A drag
                return true; // Consumed
            }

        } else {
            // Other actions, such as cancel, fall back to the button's normal touch handling.
            return super.onTouchEvent(event);
        }

    }

}
