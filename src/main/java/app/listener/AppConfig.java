package app.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * A click on a child view of a list item (the list adapter's item-child click listener); callers write it as
 * onItemChildClick or as onChildClick.
 */
public interface AppConfig extends OnItemChildClickListener {

    default void onChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onChildClick(adapter, view, position);
    }
}
