/*
 * Forwards DiffUtil list updates to a RecyclerView adapter, adding positionOffset to every
 * position so that a diff computed on a sublist lands on the matching adapter rows. For example,
 * with offset 2, onInserted(0, 3) becomes notifyItemRangeInserted(2, 3).
 */
package app.pelnovel

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

public class AdapterListUpdateCallback public constructor(
    val mAdapter: RecyclerView.Adapter<*>,
    val positionOffset: Int = 0
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyItemRangeInserted( positionOffset + position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        mAdapter.notifyItemRangeRemoved(positionOffset + position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Both ends of a move are shifted so the item keeps its relative distance within the
        // offset range.
        mAdapter.notifyItemMoved(positionOffset + fromPosition, positionOffset + toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mAdapter.notifyItemRangeChanged(positionOffset + position, count, payload)
    }
}
