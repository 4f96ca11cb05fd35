/*
 * A View.OnClickListener whose onClick ignores every click; both constructors, including the int
 * one, do nothing.
 */
package app.dialog;

import android.view.View;

/**
 * 不做任何处理的点击监听
 */
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {}

    @Override
    public final void onClick(View view) {}

    public EmptyClickListener(int i) {}
}
