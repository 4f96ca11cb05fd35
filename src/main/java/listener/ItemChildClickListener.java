package listener;

/** The adapter library's item child click listener, under the name the click throttle uses. */
public interface ItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
}
