// Stand-in for libpag's org.libpag.PAGLayer (native renderer not available here): layer type constants.
package org.libpag;

public class PAGLayer {
    public static final int LayerTypeImage = 5;
}
