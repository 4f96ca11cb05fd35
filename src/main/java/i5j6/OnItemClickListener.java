package i5j6;

/** A click on a list item (the list adapter's item click listener). */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}
