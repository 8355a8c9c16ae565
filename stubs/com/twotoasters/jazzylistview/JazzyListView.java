// Replacement for the JazzyListView library, which no registry here serves: a ListView that
// animates each row as it comes into view. An effect is a set of bits, each a change that the
// entering row starts with and undoes: 1 fades it in, 2 grows it, 4 flips it over its width and
// 8 turns it about its height. With 0, the default, rows appear at once.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView implements AbsListView.OnScrollListener {
    private int transitionEffect;
    private int firstShown;
    private int lastShown = -1;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setTransitionEffect(int transitionEffect) {
        this.transitionEffect = transitionEffect;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (int i = 0; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (position < firstShown) {
                enter(getChildAt(i), -1);
            } else if (position > lastShown) {
                enter(getChildAt(i), 1);
            }
        }
        firstShown = firstVisibleItem;
        lastShown = firstVisibleItem + visibleItemCount - 1;
    }

    /** Direction is 1 for a row entering from below, -1 from above. */
    private void enter(View row, int direction) {
        if (row == null || transitionEffect == 0) {
            return;
        }
        if ((transitionEffect & 1) != 0) {
            row.setAlpha(0);
        }
        if ((transitionEffect & 2) != 0) {
            row.setScaleX(0.5f);
            row.setScaleY(0.5f);
        }
        if ((transitionEffect & 4) != 0) {
            row.setRotationX(90 * direction);
        }
        if ((transitionEffect & 8) != 0) {
            row.setRotationY(90 * direction);
        }
        row.animate().alpha(1).scaleX(1).scaleY(1).rotationX(0).rotationY(0).setDuration(400);
    }
}
