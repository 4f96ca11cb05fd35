// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.CenterCrop under the garbled name the app
// uses (its int constructor argument carries nothing).
package com.bumptech.glide.load.resource.bitmap;

public class XC3 extends CenterCrop {
    public XC3(int unused) {
    }
}
