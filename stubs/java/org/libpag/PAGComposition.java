// Stand-in for libpag's org.libpag.PAGComposition (native renderer not available here).
// A composition has no frames to draw here; it only carries the frame count the views step through.
package org.libpag;

public class PAGComposition extends PAGLayer {
    /** Frames a stand-in composition is taken to have. */
    static final int FRAMES = 100;
}
