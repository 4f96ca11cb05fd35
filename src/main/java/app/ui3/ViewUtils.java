/*
 * Static view helpers: color blending, a click-rate guard, unit conversion, screen metrics, and
 * reading or rewriting a view's layout params. The layout setters follow one pattern: fetch the
 * current params, change only the requested fields, and pass the object back to setLayoutParams so
 * the change applies and a layout pass is requested. Several setters treat -1 as leave this field
 * unchanged, and the margin helpers need the params to be MarginLayoutParams.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class ViewUtils {
    /**
     * Shared by every caller of isFastClick, so the 300 ms window spans clicks on different views.
     */
    public static long lastClickTime;

    public static int blendColor(int color1, int color2, float ratio) {
        // ratio is the weight of color1: blending pure red with pure blue at 0.25 gives (63, 0,
        // 191). Alpha is dropped, so the result is opaque.
        float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    public static boolean isFastClick() {
        // The timestamp updates on every call, rejected ones included, so taps 200 ms apart keep
        // returning true until a gap longer than 300 ms occurs.
        boolean z = System.currentTimeMillis() - lastClickTime > 300;
        lastClickTime = System.currentTimeMillis();
        return !z;
    }

    public static int sp2px(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds positive values to nearest: 14sp at scaledDensity 2.75
        // is 38.5, which gives 39.
        return (int) ((sp * scaledDensity) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * scale) + 0.5d);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getLayoutWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // Returns the declared width, which may be the negative MATCH_PARENT or WRAP_CONTENT
            // constant; the measured width is used only when the view has no params.
            return layoutParams.width;
        }
        return view.getWidth();
    }

    public static void setLayoutSize(View view, int width, int height) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // With no existing params, the arguments are used as given, so -1 becomes
            // MATCH_PARENT. With existing params, -1 leaves that dimension unchanged, so this path
            // cannot set MATCH_PARENT.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(width, height);
            } else {
                if (width != -1) {
                    layoutParams.width = width;
                }
                if (height != -1) {
                    layoutParams.height = height;
                }
            }
            ((View) weakReference.get()).setLayoutParams(layoutParams);
        }
    }

    /**
     * Mirrors getLayoutWidth: the declared height, falling back to the measured height only when
     * the view has no params.
     */
    public static int getLayoutHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            return layoutParams.height;
        }
        return view.getHeight();
    }

    public static void setTopBottomMargin(View view, int topMargin, int bottomMargin) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            // The cast assumes margin-capable params, so any other params type throws
            // ClassCastException; missing params make the call a no-op.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = topMargin;
                marginLayoutParams.bottomMargin = bottomMargin;
                ((View) weakReference.get()).setLayoutParams(marginLayoutParams);
            }
        }
    }

    public static void setHorizontalMargins(View view, int leftMargin, int rightMargin) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = leftMargin;
                marginLayoutParams.rightMargin = rightMargin;
                ((View) weakReference.get()).setLayoutParams(marginLayoutParams);
            }
        }
    }

    public static int getTopMargin(View view) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            // Returns 0 when the view has no params.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                return marginLayoutParams.topMargin;
            }
        }
        return 0;
    }

    /**
     * Same cast assumption as setTopBottomMargin: other params types throw, and missing params do
     * nothing.
     */
    public static void setTopMargin(View view, int topMargin) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = topMargin;
                ((View) weakReference.get()).setLayoutParams(marginLayoutParams);
            }
        }
    }

    public static void setLeftMargin(View view, int leftMargin) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = leftMargin;
                ((View) weakReference.get()).setLayoutParams(marginLayoutParams);
            }
        }
    }

    public static void setAllMargins(View view, int margin) {
        WeakReference weakReference = new WeakReference(view);
        // Unlike the setters above, this checks the params type first, so views without margin
        // params are left untouched.
        if (weakReference.get() != null && ((View) weakReference.get()).getLayoutParams() != null && (((View) weakReference.get()).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // -1 skips all four margins, yet the params are still reapplied.
            if (margin != -1) {
                marginLayoutParams.leftMargin = margin;
                marginLayoutParams.rightMargin = margin;
                marginLayoutParams.topMargin = margin;
                marginLayoutParams.bottomMargin = margin;
            }
            ((View) weakReference.get()).setLayoutParams(marginLayoutParams);
        }
    }

    public static void setSizeAndMargins(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null && ((View) weakReference.get()).getLayoutParams() != null && (((View) weakReference.get()).getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Width and height are always assigned, including -1 or -2 as layout constants; only
            // the margins treat -1 as unchanged.
            marginLayoutParams.width = width;
            marginLayoutParams.height = height;
            if (leftMargin != -1) {
                marginLayoutParams.leftMargin = leftMargin;
            }
            if (rightMargin != -1) {
                marginLayoutParams.rightMargin = rightMargin;
            }
            if (topMargin != -1) {
                marginLayoutParams.topMargin = topMargin;
            }
            if (bottomMargin != -1) {
                marginLayoutParams.bottomMargin = bottomMargin;
            }
            ((View) weakReference.get()).setLayoutParams(marginLayoutParams);
        }
    }

    public static void setAspectLayout(View view, int width, float ratio) {
        WeakReference weakReference = new WeakReference(view);
        if (weakReference.get() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                // Height is width divided by ratio: width 300 with ratio 1.5 gives 200.
                layoutParams = new ViewGroup.LayoutParams(width, (int) (((float) width) / ratio));
            } else {
                if (width != -1) {
                    layoutParams.width = width;
                }
                // With existing params, the height comes from the resulting width, which is the
                // old width when -1 is passed. A ratio of 0 leaves the height unchanged.
                if (ratio != 0.0f) {
                    layoutParams.height = (int) (((float) layoutParams.width) / ratio);
                }
            }
            ((View) weakReference.get()).setLayoutParams(layoutParams);
        }
    }
}
