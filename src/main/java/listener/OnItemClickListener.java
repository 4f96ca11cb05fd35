package listener;

/** The adapter library's item click listener, under the name the tag picker uses. */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
