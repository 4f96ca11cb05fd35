/*
 * Hosts a ViewPager2 created in code and turns single taps into left or right page-turn callbacks,
 * with a short vibration. A GestureDetector, fed from the intercept hook, reads each tap against
 * the play button, the ignored views and three screen zones. When the layout runs in the layout
 * editor no pager is built, so every pager method checks for null first. Settings such as the
 * adapter, margin and offscreen limit are passed straight to the inner pager.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import decoding.DecoderHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerFrameLayout extends FrameLayout {

	public static void scalePage(View page, float position) {
	 
    }

    public static void fadePage(View page, float position) {
	  
    }

    /**
     * Held weakly so that views registered here can still be garbage collected; cleared references
     * are skipped during hit testing.
     */
    public final List<WeakReference<View>> ignoredViews = new ArrayList<>();
    public View playView = null;
    public TapListener tapListener;
    public GestureDetector gestureDetector;
    public ViewPager2 pager;
 public Vibrator vibrator; public Context context;
    public ViewGroup parentGroup;

    public PagerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void vibrate() {
        // The system service is looked up on every call and cast to Vibrator, then buzzes for 5
        // ms. API 29 and up uses a one-shot effect at default amplitude; older versions use the
        // duration overload.
        vibrator = (Vibrator) context.getSystemService(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) vibrator.vibrate(VibrationEffect.createOneShot(5L, VibrationEffect.DEFAULT_AMPLITUDE));
        else vibrator.vibrate(5L);
    }

    public PagerFrameLayout(Context context) {
        super(context);
        initView(context);
    }
	public int getCurrentItem(){
		 // Returns 0 when no pager exists, which happens in edit mode.
		 if (pager != null) return pager.getCurrentItem();
       
		return 0;
	} public ViewPager2 getPager() {
		return pager; 
	} @Override
	public void onAttachedToWindow() {
		// The grandparent must be a ViewGroup or this cast throws.
		parentGroup = (ViewGroup) getParent().getParent();
		super.onAttachedToWindow();
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// A single tap handled by the detector makes this return true, so the pager's children
		// don't also take that tap as a click.
		if (gestureDetector != null) { return gestureDetector.onTouchEvent(arg0);
       	}
		return super.onInterceptTouchEvent(arg0);
	}


	public void moveToItem(int position, boolean smoothScroll) {
        if (pager != null) pager.setCurrentItem(position, smoothScroll);
    } public void setAdapter(RecyclerView.Adapter<?> adapter) {
		if (pager != null) pager.setAdapter(adapter);
	} public void setCurrentItem(int item) {
        moveToItem(item, false);


    } public void setIgnoreView(View... views) {
        // Replaces the earlier set rather than adding to it, and null arguments are dropped.
        ignoredViews.clear();
        for (View v : views) {
            if (v != null) {
                ignoredViews.add(new WeakReference<>(v));
            }
        }

    }
	public void setOffscreenPageLimit(int limit){
		if (pager != null) pager.setOffscreenPageLimit(limit);
		
		
	} public void setOnImageClickListener(final TapListener mOnImageClickListener){
		tapListener = mOnImageClickListener;
	}

	public void setPageMargin(int margin) {
		// ViewPager2 keeps a single transformer, so this replaces the PageFlipTransformer set in
		// initView.
		if (pager != null) pager.setPageTransformer(new MarginPageTransformer(margin));
	} public void setPlayBtn(View view){
		playView = view;	
	}

    public final void initView(Context context) {
		
		// Returns early so the editor preview never builds a pager, leaving pager and
		// gestureDetector null.
		if (isInEditMode()) {
          
            return;
        }
		this.context = context;
        pager = new ViewPager2(context);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
		// The pager's first child is its internal RecyclerView, and this turns off its over-scroll
		// glow.
		pager.getChildAt(0).setOverScrollMode(OVER_SCROLL_NEVER);


        this.addView(pager, layoutParams);
		pager.setPageTransformer(new PageFlipTransformer(0));

        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
				@Override
				public boolean onDown(@NonNull MotionEvent p1){
					return false;
				}

				@Override
				public void onShowPress( @NonNull MotionEvent p1){}

				@Override
				public boolean onSingleTapUp( @NonNull final MotionEvent e){
					float x = e.getX();
					float y = e.getY();
					// taps on the visible play button or on an ignored view are left alone
					if (playView != null) {
						// Built from getTop and getLeft, which are relative to the play view's
						// parent, so the hit test holds only when that parent is this layout.
						Rect playrect = new Rect();
						playrect.top = playView.getTop();
						playrect.bottom = playView.getBottom();
						playrect.right = playView.getRight();
						playrect.left = playView.getLeft();
						if (playrect.contains((int)x, (int)y) && playView.getVisibility() == View.VISIBLE) return false;
					}

					if (!ignoredViews.isEmpty()) for (WeakReference<View> reference : ignoredViews) {
							final View view = reference.get();
							if (view != null) {
								Rect rect = new Rect();
								int[] viewAt = new int[2];
								int[] layoutAt = new int[2];
								view.getLocationInWindow(viewAt);
								getLocationInWindow(layoutAt);
								// Window positions are subtracted so the rectangle is in this
								// layout's own coordinates, whatever the ignored view's depth.
								rect.offsetTo(viewAt[0] - layoutAt[0], viewAt[1] - layoutAt[1]);
								rect.right = rect.left + view.getWidth();
								rect.bottom = rect.top + view.getHeight();

								if (rect.contains((int)x, (int)y) && view.getVisibility() == View.VISIBLE) return false;
							}

						}
					// Taps above the bottom tenth turn pages by half. For example, with width 1000
					// and height 2000, a tap at (700, 1000) is a right tap. A tap exactly on x =
					// 500 matches neither half and returns false.
					if (x > (getWidth() / 2f) && (y < (getHeight() / 10f * 9))) {
						vibrate();
						if (tapListener != null) {
							tapListener.onRightTap();
						}
						return true;
					} else if (x < getWidth() / 2f && (y < (getHeight() / 10f * 9))) {
						vibrate();
						if (tapListener != null) {
							tapListener.onLeftTap();
						}
						return true;
					} else if (y > (getHeight() / 10f * 9)) {
						return true;
					}
					return false;
				}

				@Override
				public boolean onScroll(@NonNull MotionEvent e1,@NonNull MotionEvent e2, float p3, float p4){
					return false;
				}

				@Override
				public void onLongPress(@NonNull MotionEvent p1){
				}

				@Override
				public boolean onFling(@NonNull MotionEvent p1,@NonNull MotionEvent p2, float p3, float p4){
					return false;
				}

			
        });
    }

	public interface TapListener {
		void onLeftTap();
		void onRightTap();
		void onBottomTap();
		
    }

}
