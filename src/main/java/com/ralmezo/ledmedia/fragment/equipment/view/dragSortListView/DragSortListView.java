/*
 * A long press only marks the pressed row as dragFrom, and onTouchEvent decides on a drop or a
 * swipe when the finger lifts. Footer rows are never picked up, dropped on or removed. The view
 * itself moves nothing: only a listener changing the adapter does.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.dragSortListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose rows can be reordered and removed by touch: a long press picks a row up and
 * lifting the finger over another row reports drop(from, to); a row swiped sideways by more than
 * half the list's width reports remove(which). The listeners decide what changes in the data.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private boolean dragEnabled;
    private DropListener dropListener;
    private RemoveListener removeListener;
    /**
     * INVALID_POSITION means no row is picked up; the value is reset on lift and on cancel.
     */
    private int dragFrom = INVALID_POSITION;
    private int downPosition = INVALID_POSITION;
    private float downX;

    public DragSortListView(Context context) {
        super(context);
        init();
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener((AdapterView<?> parent, android.view.View view, int position, long id) -> {
            // Returning false while dragging is off, or when the press is on a footer, leaves the
            // long press unhandled.
            if (!dragEnabled || position >= getCount() - getFooterViewsCount()) return false;
            dragFrom = position;
            return true;
        });
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Rows excludes footers: for example, 10 items with 1 footer leave 9 rows, at
                // positions 0 to 8.
                int rows = getCount() - getFooterViewsCount();
                if (dragFrom != INVALID_POSITION) {
                    int from = dragFrom;
                    dragFrom = INVALID_POSITION;
                    // A drop outside the list, on a footer or back on its own row reports nothing,
                    // but the lift is still consumed.
                    if (dropListener != null && to != INVALID_POSITION && to < rows && to != from) {
                        dropListener.drop(from, to);
                    }
                    return true;
                }
                if (dragEnabled && removeListener != null && downPosition != INVALID_POSITION && downPosition < rows
                        && Math.abs(ev.getX() - downX) > getWidth() / 2f) {
                    removeListener.remove(downPosition);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragFrom = INVALID_POSITION;
                break;
        }
        // Touches that neither drop nor remove go on to ListView's own scrolling and clicks.
        return super.onTouchEvent(ev);
    }
}
