package listener;

/** The adapter library's item click listener, under the name the click throttles and lists use. */
public interface ItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
