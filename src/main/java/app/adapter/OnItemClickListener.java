package app.adapter;

/** The adapter library's item click listener, under the name the region pickers use. */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
