package app.listener;

/** The adapter library's item click listener, under the name the user card adapters use. */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
