/*
 * Sets up an offscreen EGL display, context and surface on the calling thread, creates one GL
 * texture and wraps it in a SurfaceTexture. When the SurfaceTexture reports a new frame,
 * onFrameAvailable posts this object to the handler. There, run notifies the optional
 * FrameListener and then calls updateTexImage to latch the frame into the texture. initialize must
 * run before getSurfaceTexture returns anything but null. release removes pending posts and tears
 * down the texture and EGL objects in reverse order.
 */
package render;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RequiresApi(17)
public final class EglSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    public static final int RENDER_MODE_SINGLE = 1;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_NO_SURFACE = 1;
    public static final int MODE_PBUFFER = 2;
    /**
     * Shares the value 1 with MODE_NO_SURFACE, so passing it to initialize takes the no-surface
     * path.
     */
    public static final int MODE_WINDOW = 1;

    public static final int CONFIG_FLAGS = 12992;
    public static final int[] EMPTY_CONFIG_ATTRIBS = new int[]{EGL14.EGL_NONE};

    public final Handler handler;
    @Nullable public final FrameListener frameListener;
    public final int[] textureIds;

    @Nullable public SurfaceTexture surfaceTexture;
    @Nullable public EGLDisplay eglDisplay;
    @Nullable public EGLContext eglContext;
    @Nullable public EGLSurface eglSurface;

    public static EGLDisplay createDisplay() {
        // The version array receives the major version at index 0 and the minor version at index
        // 1. Neither call's result is checked.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);

        return display;
    }

    /**
     * Mode 1 uses no surface. Every other mode creates a pbuffer whose attribute list holds only
     * the terminator. In every case the context is made current on this thread with that surface.
     */
    public static EGLSurface createSurface(EGLDisplay eglDisplay, EGLConfig eglConfig, EGLContext eglContext, int mode) {
        EGLSurface eglSurface;
        if (mode == MODE_NO_SURFACE) {
            eglSurface = EGL14.EGL_NO_SURFACE;
        } else {
            int[] attributes = mode == MODE_PBUFFER ? new int[]{EGL14.EGL_NONE} : new int[]{EGL14.EGL_NONE};
            eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, attributes, 0);
        }

        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        return eglSurface;
    }

    public static void generateTexture(int[] textures) {
        GLES20.glGenTextures(1, textures, 0);
    }

    /**
     * Requests a single config matching an attribute list that holds only the terminator. If none
     * is found, the slot stays null.
     */
    public static EGLConfig chooseConfig(EGLDisplay display) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, EMPTY_CONFIG_ATTRIBS, 0, configs, 0, 1, numConfigs, 0);
        return configs[0];
    }

    public static EGLContext createContext(EGLDisplay display, EGLConfig config, int mode) {
        // MODE_DEFAULT passes a three-value attribute list, while every other mode passes a list
        // holding only EGL_NONE. For example, initialize(2) gets the short list plus a pbuffer
        // surface.
        int[] attributes = mode == MODE_DEFAULT
                ? new int[]{12440, 2, 12344}
                : new int[]{EGL14.EGL_NONE};
        return EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, attributes, 0);
    }

    public EglSurfaceTexture(Handler handler) {
        this(handler, null);
    }

    public EglSurfaceTexture(Handler handler, @Nullable FrameListener frameListener) {
        this.handler = handler;
        this.frameListener = frameListener;
        this.textureIds = new int[1];
    }

    /**
     * Returns the {@link SurfaceTexture}, or null if {@link #initialize(int)} hasn't been called.
     */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public final void notifyFrameListener() {
        if (frameListener != null) {
            frameListener.onFrameAvailable();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        handler.post(this);
    }

    @Override
    public void run() {
        // The listener is notified before the new frame is latched into the texture.
        notifyFrameListener();
        if (surfaceTexture != null) {
            try {
                surfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
            }
        }
    }

    public void release() {
        // Removes pending posts first, so run cannot touch the SurfaceTexture after it has been
        // released.
        this.handler.removeCallbacks(this);

        try {
            if (this.surfaceTexture != null) {
                this.surfaceTexture.release();
                GLES20.glDeleteTextures(1, this.textureIds, 0);
            }
        } finally {
            if (this.eglDisplay != null && !this.eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
                EGL14.eglMakeCurrent(this.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }

            if (this.eglSurface != null && !this.eglSurface.equals(EGL14.EGL_NO_SURFACE)) {
                EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            }

            if (this.eglContext != null) {
                EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            }

            EGL14.eglReleaseThread();
            if (this.eglDisplay != null && !this.eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
                EGL14.eglTerminate(this.eglDisplay);
            }

            // Clearing the fields makes getSurfaceTexture return null again. A second release then
            // skips every step except eglReleaseThread.
            this.eglDisplay = null;
            this.eglContext = null;
            this.eglSurface = null;
            this.surfaceTexture = null;
        }
    }

    /**
     * Each step depends on the one before: display, then config, then context, then the current
     * surface. The texture name is generated only after a context is current.
     */
    public void initialize(int renderMode) {
        this.eglDisplay = createDisplay();
        EGLConfig eglConfig = chooseConfig(this.eglDisplay);
        this.eglContext = createContext(this.eglDisplay, eglConfig, renderMode);
        this.eglSurface = createSurface(this.eglDisplay, eglConfig, this.eglContext, renderMode);
        generateTexture(this.textureIds);
        this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
        this.surfaceTexture.setOnFrameAvailableListener(this);
    }

    public interface FrameListener {
        void onFrameAvailable();
    }

    /**
     * Has source retention only, so it marks type uses without affecting the compiled class.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE_USE})
    public @interface TypeUseMarker {}
}
