package listener;

/** The adapter library's item click listener, under the name the profile editor uses. */
public interface OnAdapterItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
