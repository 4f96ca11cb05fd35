package imaging

/** Glide's request manager under the name the image loaders import. */
typealias RequestManager = com.bumptech.glide.RequestManager
