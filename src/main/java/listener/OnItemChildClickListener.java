package listener;

/** The adapter library's item child click listener, under the name the guide dialogs use. */
public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
}
