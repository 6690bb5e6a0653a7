// Stand-in for the Titanium SDK's TiCompositeLayout: a view group that stacks its children left
// to right (HORIZONTAL), top to bottom (VERTICAL), or places each at its top left (DEFAULT). A
// child whose layout parameters fill a direction gets the whole size of this layout in it.
package org.appcelerator.titanium.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TiCompositeLayout extends ViewGroup {
    public enum LayoutArrangement {
        DEFAULT, VERTICAL, HORIZONTAL
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean autoFillsWidth;
        public boolean autoFillsHeight;

        public LayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    private final LayoutArrangement arrangement;

    public TiCompositeLayout(Context context, LayoutArrangement arrangement) {
        super(context);
        this.arrangement = arrangement;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            LayoutParams fill = params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams();
            child.measure(fill.autoFillsWidth ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, params.width),
                    fill.autoFillsHeight ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, 0, params.height));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Titanium's TiCompositeLayout places children by their left, top and centering; this
            // stub ignores those and only stacks or pins top left.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            if (arrangement == LayoutArrangement.HORIZONTAL) {
                x += child.getMeasuredWidth();
            } else if (arrangement == LayoutArrangement.VERTICAL) {
                y += child.getMeasuredHeight();
            }
        }
    }
}
