/*
 * A ViewPager2 page transformer that hands each page and its scroll position to
 * PagerFrameLayout.fadePage.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageFlipTransformer implements ViewPager2.PageTransformer {
    public PageFlipTransformer() {
    }

    @Override
    public final void transformPage(View page, float position) {
        PagerFrameLayout.fadePage(page, position);
    }

    public PageFlipTransformer(int i) {
    }
}
