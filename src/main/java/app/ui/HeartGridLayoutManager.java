/*
 * Lays out a RecyclerView as a three-column grid whose first item covers two columns and a block
 * of two rows, with the next two items stacked in the third column beside it. onLayoutChildren
 * scraps all children, and layoutItems then places every item in one pass, tracking the bottom
 * edge in contentHeight. scrollVerticallyBy shifts children only within the range contentHeight
 * allows, and canScrollVertically reports false.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeartGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Column count used to split the width and to wrap rows from item 6 on.
     */
    public int spanCount = 3; // 网格列数
    public int contentHeight = 0; // 内容高度
    /**
     * Distance scrolled so far; scrollVerticallyBy keeps it between 0 and contentHeight minus the
     * available height.
     */
    public int scrollOffset; // 滑动偏移量
    public int wideItemWidth = 0; // 宽单元格宽度
    public int itemHeight = 0; // 单元格高度

    // 重写onLayoutChildren方法，在此方法中进行布局
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, the views attached from an earlier pass are removed.
        if (getItemCount()  <= 0|| state.isPreLayout()) { // 无数据或在预布局阶段直接返回
            if (getItemCount() <= 0) {
                removeAndRecycleAllViews(recycler);
            }
            return;
        }

        // Each pass lays out all items again, so scrapping first lets getViewForPosition hand back
        // the same views rather than creating new ones.
        detachAndScrapAttachedViews(recycler); // 移除并准备复用所有子View

        // 调用布局方法
        layoutItems(recycler);
    }

    // 布局子View
    public final void layoutItems(RecyclerView.Recycler recycler) {
        // Every item is laid out whatever the viewport shows. Item 0's measured height becomes
        // itemHeight and sets how tall the first block is.
        int offsetTop = getPaddingTop(); // 上边距
        int offsetLeft = getPaddingLeft(); // 左边距
        // Integer division drops leftover pixels: 1000 wide with no padding gives 333 per column
        // and 666 for item 0, leaving 1 pixel unused.
        int spanWidth = getAvailableWidth() / spanCount; // 每个单元格宽度
        int itemCount = getItemCount(); // 子View数量

        // 遍历列表中的数据项
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i); // 获取子View
            addView(view); // 添加子View

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

            if (i == 0) { // 第一项，宽单元格
                // The width is set before measuring so that measureChildWithMargins measures the
                // child at that exact width.
                wideItemWidth = spanWidth * 2;
                lp.width = wideItemWidth;
            } else {
                lp.width = spanWidth;
            }

            measureChildWithMargins(view, 0, 0); // 测量子View
            int height = getDecoratedMeasuredHeight(view); // 子View高度

            if (i == 0) { // 第一项，高度为两行高度
                itemHeight = height;
            }

            Rect decorRect = new Rect();
            calculateItemDecorationsForChild(view, decorRect); // 计算子View的装饰区域

            // 布局子View
            if (i == 0) { // 第一项，布局为宽单元格
                layoutDecoratedWithMargins(view, offsetLeft, offsetTop, offsetLeft + wideItemWidth, offsetTop + itemHeight); // 布局子View
                // Assigned rather than added, so each pass restarts the running height and the
                // later row additions never pile up across passes.
                contentHeight = offsetTop + itemHeight; // 内容高度
            } else if (i == 1) { // 第二项，布局为第一行第三列
                // 对齐第一项右上方
                int offsetX = offsetLeft + wideItemWidth;
                layoutDecoratedWithMargins(view, offsetX, offsetTop, offsetX + spanWidth, offsetTop + height); // 布局子View
            } else if (i == 2) { // 第三项，布局为第二行第三列
                // 对齐第一项右下方
                int offsetX = offsetLeft + wideItemWidth;
                int offsetY = offsetTop + height;
                // The top is offsetTop plus item 2's own height and the bottom is item 0's bottom:
                // with 200-tall items and item 0 at 400 it spans 200 to 400.
                layoutDecoratedWithMargins(view, offsetX, offsetY, offsetX + spanWidth, offsetTop + itemHeight); // 布局子View
                contentHeight = offsetTop + itemHeight; // 内容高度
            } else if (i <= 5) { // 第4到6项，布局为一行3列
                int offsetX = offsetLeft + (i - 3) * spanWidth;
                // Example: if items are 200 tall and item 0 is 400, this row runs from 400 to 600.
                int offsetY = offsetTop + itemHeight;
                layoutDecoratedWithMargins(view, offsetX, offsetY, offsetX + spanWidth, offsetY + height); // 布局子View
                contentHeight = offsetY + height; // 内容高度
            } else { // 其余项，每行3列
                // 每列左上坐标
                int offsetX = offsetLeft + (i - 6) % spanCount * spanWidth;
                // From item 6 on, the first item of each row grows contentHeight by its height,
                // and all three sit in the band ending there. Example: rows 3-5 end at 600 with
                // 200-tall items, item 6 raises it to 800 and items 6 to 8 occupy 600 to 800.
                if ((i - 6) % spanCount == 0) {
                    contentHeight += height;
                }
                layoutDecoratedWithMargins(view, offsetX, contentHeight - height, offsetX + spanWidth, contentHeight); // 布局子View
            }
        }
    }
    // 返回View可用宽度
    public final int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }
    // 返回View可用高度
    public final int getAvailableHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    // 重写canScrollVertically方法，返回是否可以滑动
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    // 重写scrollVerticallyBy方法，处理滑动
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With contentHeight 1000, available height 600, offset 300 and dy 200, the new offset 500
        // exceeds 400, so dy becomes 100 and the children move up 100.
        int newOffset = scrollOffset + dy;
        // 处理滑动边界
        if (newOffset < 0) {
            dy = -scrollOffset;
        } else if (newOffset > contentHeight - getAvailableHeight()) {
            dy = contentHeight - getAvailableHeight() - scrollOffset;
        }
        scrollOffset += dy;

        // Negated because a positive dy moves content up.
        offsetChildrenVertical(-dy); // 滑动子View

        return 0;
    }


    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure, RecyclerView runs this manager's layout while measuring when its size
        // is not exact, then sizes itself to the laid-out children.
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Widths are replaced in layoutItems; the height stays wrap content, so each child
        // measures to its own content.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
