/*
 * Keeps at most one content observer on the shared external image collection and its descendants.
 * register removes any earlier observer first. Every change notification, whatever its uri, calls
 * the listener with true on the main thread.
 */
package app.media

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the shared image store while burn-after-read media is on screen: a new image there (a screenshot)
 * is reported to the listener with true.
 */
object MediaWatcher {

    fun interface Listener {
        fun onChange(screenshotTaken: Boolean)
    }

    @JvmField
    val instance: MediaWatcher = this

    private var context: Context? = null
    private var observer: ContentObserver? = null

    fun register(context: Context, listener: Listener) {
        // Dropping the earlier observer first means two registers in a row never leave two
        // listeners firing.
        unregister()
        // The application context is stored so that this object does not keep an activity alive.
        val appContext = context.applicationContext
        this.context = appContext
        val watcher = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                listener.onChange(true)
            }
        }
        observer = watcher
        appContext.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, watcher)
    }

    fun unregister() {
        val appContext = context
        val watcher = observer
        if (appContext != null && watcher != null) {
            appContext.contentResolver.unregisterContentObserver(watcher)
        }
        // Only the observer is cleared and the context is kept, so a second unregister does
        // nothing.
        observer = null
    }
}
