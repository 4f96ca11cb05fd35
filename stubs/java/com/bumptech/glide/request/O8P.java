// Stand-in for Glide's com.bumptech.glide.request.RequestOptions under the garbled name the app uses
// (its int constructor argument carries nothing).
package com.bumptech.glide.request;

public class O8P extends RequestOptions {
    public O8P(int unused) {
    }
}
