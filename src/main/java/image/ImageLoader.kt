/*
 * Sends every image request through Glide. The view loaders start from Glide.with(view), end at
 * once when the view is null, and finish with into(view), which replaces any earlier Glide request
 * on that view. The context loader starts from Glide.with(context).asBitmap() and hands a Bitmap
 * to an ImageTarget. Placeholder and error resources go through the private placeholders
 * extension, where 0 means none, and a transformation is applied only when one is given. All other
 * named functions forward unchanged to one of four loaders: view with placeholder and error, view
 * with a placeholder object, view with placeholder and transform, or context to target. A change
 * to those four therefore reaches every caller. Being in a companion object with @JvmStatic, they
 * are called from Java as static methods.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.target.ImageTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation

/** Loads images (URL, file, resource) into views and targets through Glide. */
open class ImageLoader {
    /**
     * Holds only static-style loaders; the class keeps no state, so calls share nothing beyond
     * Glide itself.
     */
    companion object {

        /**
         * Sets each resource only when it is non-zero, because 0 stands for no resource. For
         * example, placeholders(icon, 0) sets a placeholder and leaves the error unset.
         */
        private fun <T> RequestBuilder<T>.placeholders(placeholder: Int, error: Int): RequestBuilder<T> {
            // The builder returned by each Glide call is kept, so the chain stays correct
            // whichever options are set.
            var req = this
            if (placeholder != 0) req = req.placeholder(placeholder)
            if (error != 0) req = req.error(error)
            return req
        }

        /** Loads [url] into [view], showing [placeholder] while loading and [error] on failure (0: none). */
        @JvmStatic
        fun load(view: ImageView?, url: Any?, placeholder: Int, error: Int) {
            // A null view ends the call before any request is made, so callers may pass a view
            // that is not yet bound.
            if (view == null) return
            Glide.with(view).load(url).placeholders(placeholder, error).into(view)
        }

        /**
         * Same as the four-argument form with 0 and 0: no placeholder and no error resource.
         */
        @JvmStatic
        fun load(view: ImageView?, url: Any?) = load(view, url, 0, 0)

        /** Loads [url] into [view] with [placeholder] (a Drawable, a resource id or null). */
        @JvmStatic
        fun load(view: ImageView?, url: Any?, placeholder: Any?) {
            // A null view again means no request.
            if (view == null) return
            var req = Glide.with(view).load(url)
            // The placeholder is chosen by its runtime type. A Drawable is used as is, and an Int
            // is a resource id unless it is 0. Null or any other type loads with no placeholder,
            // so load(view, url, "x") just loads url.
            if (placeholder is Drawable) req = req.placeholder(placeholder)
            if (placeholder is Int && placeholder != 0) req = req.placeholder(placeholder)
            req.into(view)
        }

        /** Loads [url] into [view] through [transform] (e.g. a blur). */
        @JvmStatic
        fun load(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        /**
         * Takes a placeholder and a transform but never an error resource, since placeholders gets
         * 0 for it.
         */
        @JvmStatic
        fun load(view: ImageView?, url: Any?, placeholder: Int, transform: Transformation<Bitmap>?) {
            if (view == null) return
            var req = Glide.with(view).load(url).placeholders(placeholder, 0)
            // A null transform loads the image unchanged, with no default transformation added.
            if (transform != null) req = req.transform(transform)
            req.into(view)
        }

        /** Loads [url] as a bitmap of [width] x [height] (0: original size) through [transforms] into [target]. */
        @JvmStatic
        fun load(context: Context, url: Any?, width: Int, height: Int, target: ImageTarget<Bitmap>,
                 vararg transforms: Transformation<Bitmap>) {
            // asBitmap makes the target receive a decoded Bitmap rather than a Drawable.
            var req = Glide.with(context).asBitmap().load(url)
            // The size is overridden only when both sides are positive. Width 200 with height 0
            // keeps the original size.
            if (width > 0 && height > 0) req = req.override(width, height)
            // One transform is applied directly, and two or more are wrapped in
            // MultiTransformation, which runs them in vararg order. With none, the bitmap is not
            // transformed.
            if (transforms.size == 1) req = req.transform(transforms[0])
            if (transforms.size > 1) req = req.transform(MultiTransformation(*transforms))
            req.into(target)
        }

        /**
         * loadBitmap, loadWithTarget and the context loadFile take the same arguments and call the
         * context loader with the varargs spread through.
         */
        @JvmStatic
        fun loadBitmap(context: Context, url: Any?, width: Int, height: Int, target: ImageTarget<Bitmap>,
                       vararg transforms: Transformation<Bitmap>) = load(context, url, width, height, target, *transforms)

        @JvmStatic
        fun loadWithTarget(context: Context, url: Any?, width: Int, height: Int, target: ImageTarget<Bitmap>,
                           vararg transforms: Transformation<Bitmap>) = load(context, url, width, height, target, *transforms)

        @JvmStatic
        fun loadFile(context: Context, url: Any?, width: Int, height: Int, target: ImageTarget<Bitmap>,
                     vararg transforms: Transformation<Bitmap>) = load(context, url, width, height, target, *transforms)

        /**
         * This and the following view functions that take placeholder and error call the
         * four-argument view loader with their arguments unchanged.
         */
        @JvmStatic
        fun loadFile(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadImage(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadImage(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        @JvmStatic
        fun loadUrl(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadResource(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadIcon(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadAvatar(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun display(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadInto(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadSized(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadImageSized(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadImageWithSize(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        @JvmStatic
        fun loadResized(view: ImageView?, url: Any?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

        /**
         * The transform functions with no placeholder pass 0; those with a placeholder pass it
         * through. None sets an error resource.
         */
        @JvmStatic
        fun loadTransformed(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        @JvmStatic
        fun loadTransformed(view: ImageView?, url: Any?, placeholder: Int, transform: Transformation<Bitmap>?) =
            load(view, url, placeholder, transform)

        @JvmStatic
        fun loadTransformedImage(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        @JvmStatic
        fun loadTransformedImage(view: ImageView?, url: Any?, placeholder: Int, transform: Transformation<Bitmap>?) =
            load(view, url, placeholder, transform)

        @JvmStatic
        fun loadWithTransform(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        @JvmStatic
        fun loadWithTransform(view: ImageView?, url: Any?, placeholder: Int, transform: Transformation<Bitmap>?) =
            load(view, url, placeholder, transform)

        @JvmStatic
        fun loadWithTransformation(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        @JvmStatic
        fun loadImageWithTransformation(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) =
            load(view, url, 0, transform)

        @JvmStatic
        fun loadBlur(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        @JvmStatic
        fun loadBlurred(view: ImageView?, url: Any?, transform: Transformation<Bitmap>?) = load(view, url, 0, transform)

        /**
         * The cast sends a Drawable, null included, to the loader that dispatches on the
         * placeholder's type.
         */
        @JvmStatic
        fun loadWithPlaceholder(view: ImageView?, url: Any?, placeholder: Drawable?) = load(view, url, placeholder as Any?)

        @JvmStatic
        fun loadWithPlaceholder(view: ImageView?, url: Any?, placeholder: Int, transform: Transformation<Bitmap>?) =
            load(view, url, placeholder, transform)

        @JvmStatic
        fun loadWithPlaceholderTransformation(view: ImageView?, url: Any?, placeholder: Int,
                                              transform: Transformation<Bitmap>?) = load(view, url, placeholder, transform)
    }
}
