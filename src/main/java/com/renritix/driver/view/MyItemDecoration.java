/*
 * Adds blank spacing around RecyclerView items: only a bottom gap in list mode, or equal gaps on
 * all sides in grid mode. It overrides no drawing, so the parent's background shows through the
 * gaps.
 */
package com.renritix.driver.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renritix.driver.utils.comm.WindowUtils;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    public static final int LIST = 0;
    public static final int GRID = 1;

    private int dividerHeight;//分割线高度

    private int type = LIST;//布局类型：LIST或GRID

    public MyItemDecoration() {
        // Default spacing is half a dp converted to pixels, while the other constructors take a
        // pixel value directly.
        this.dividerHeight = WindowUtils.dp2px(0.5f);
    }

    public MyItemDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }
    public MyItemDecoration(int dividerHeight,int type) {
        this.dividerHeight = dividerHeight;
        this.type = type;
    }


    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    /**
     * 获取分割线尺寸
     *
     * @return int
     */
    public int getDividerHeight() {
        return dividerHeight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A type other than LIST or GRID leaves outRect unchanged, so items get no spacing.
        if (type == LIST) {
            outRect.bottom = dividerHeight;
        } else if (type == GRID) {
            // Every side is padded, so two neighbouring items end up twice dividerHeight apart;
            // for example, 3 px gives a 6 px gap.
            outRect.set(dividerHeight, dividerHeight, dividerHeight, dividerHeight);
        }
    }

}
