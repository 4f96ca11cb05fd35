/*
 * Drag-to-reorder callback for a RecyclerView. Swiping is off, and long-press drag is on only when
 * the adapter holds more than one item. Items at the add slot can neither be dragged nor dropped
 * onto. With an ImageEditAdapter it picks drop targets itself; otherwise it defers to
 * ItemTouchHelper. Picking an item up scales it to 0.9, clearView restores full size, and
 * subclasses do the data move in moveItem, which onMove calls with both adapter positions.
 */
package app.ui;

import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calvodor.nayo.lib.model.MediaItem2;

import java.util.List;

import app.ui.adapter.ImageEditAdapter;
import decoding.StringDecoder;
import decoding.DecoderHolder;

public abstract class SwipeDragCallback extends ItemTouchHelper.Callback {
    public RecyclerView.Adapter<?> adapter;

    public SwipeDragCallback(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public float getSelectedScale(int curr) {
        // Returns 0.9 for any position; onSelectedChanged applies its own 0.9 constant instead of
        // calling this.
        return 0.9f;
    }

    @Override
    public RecyclerView.ViewHolder chooseDropTarget(@NonNull RecyclerView.ViewHolder selected, @NonNull List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        if (adapter instanceof ImageEditAdapter) {
            // right and bottom are the dragged view's edges at its drawn position curX/curY.
            // offset and offset2 are how far it has moved from its laid-out left and top, and
            // their signs give the drag direction.
            int right = curX + selected.itemView.getWidth();
            int bottom = curY + selected.itemView.getHeight();
            int offset = curX - selected.itemView.getLeft();
            int offset2 = curY - selected.itemView.getTop();

            RecyclerView.ViewHolder winner = null;
            // winnerScore starts at -1, so any scored candidate beats it, including a target won
            // by the containment test below.
            int winnerScore = -1;
            int dx;
            int dy;
            int dw;
            int dh;
            int score;
            for (int i = 0, size = dropTargets.size(); i < size; i++) {
                final RecyclerView.ViewHolder target = dropTargets.get(i);
                // A target without an adapter position wins only if the dragged view fits inside
                // it. The target is inset by an eighth of its size on each side, plus 16 more
                // pixels at the right and bottom. Example: a target spanning 0..160 gives xGap 20,
                // so curX must be at least 20 and right at most 124. Winning here does not raise
                // winnerScore.
                if (target.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    int l = target.itemView.getLeft();
                    int r = target.itemView.getRight();
                    int t = target.itemView.getTop();
                    int b = target.itemView.getBottom();

                    int xGap = (r - l) / 8;
                    int yGap = (b - t) / 8;
                    int xO = 16;
                    int yO = 16;
                    if (curX >= l + xGap && right <= r - xGap - xO) {
                        if (curY >= t + yGap && bottom <= b - yGap - yO) {
                            winner = target;
                        }
                    }
                } else {
                    // find direction difference
                    if (offset > 0) {
                        // Moving right: dx turns negative once the dragged right edge passes the
                        // target's right edge, and only targets extending further right than the
                        // selected view count. The deeper the overshoot, the higher the score.
                        dx = target.itemView.getRight() - right;
                        if (dx < 0 && target.itemView.getRight() > selected.itemView.getRight()) {
                            score = Math.abs(dx);
                            if (score > winnerScore) {
                                winnerScore = score;
                                winner = target;
                            }
                        }
                    }
                    if (offset < 0) {
                        // Moving left: the mirror test on left edges, for targets starting left of
                        // the selected view.
                        dw = target.itemView.getLeft() - curX;
                        if (dw > 0 && target.itemView.getLeft() < selected.itemView.getLeft()) {
                            score = Math.abs(dw);
                            if (score > winnerScore) {
                                winnerScore = score;
                                winner = target;
                            }
                        }
                    }
                    if (offset2 < 0) {
                        // Moving up: the dragged top has gone above the target's top, for targets
                        // above the selected view.
                        dy = target.itemView.getTop() - curY;
                        if (dy > 0 && target.itemView.getTop() < selected.itemView.getTop()) {
                            score = Math.abs(dy);
                            if (score > winnerScore) {
                                winnerScore = score;
                                winner = target;
                            }
                        }
                    }

                    if (offset2 > 0) {
                        // Moving down: the mirror test on bottom edges. Scores compete across all
                        // four directions, so the largest overshoot among all targets wins.
                        dh = target.itemView.getBottom() - bottom;
                        if (dh < 0 && target.itemView.getBottom() > selected.itemView.getBottom()) {
                            score = Math.abs(dh);
                            if (score > winnerScore) {
                                winnerScore = score;
                                winner = target;
                            }
                        }
                    }
                }
            }
            // A null result means no target qualified, and ItemTouchHelper then makes no move.
            return winner;
        }
        return super.chooseDropTarget(selected, dropTargets, curX, curY);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Undoes the 0.9 scale set when the drag began, so a reused view does not keep it.
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Add-slot items get no drag directions, and swipe flags are always 0, matching
        // isItemViewSwipeEnabled.
        final int dragFlags = isAddPosition(viewHolder.getAdapterPosition()) ? 0 :
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With a single item there is nothing to reorder against.
        return adapter.getItemCount() > 1;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Refuses moves between different view types or onto the add slot. Otherwise the result of
        // moveItem tells ItemTouchHelper whether the move happened.
        if (viewHolder.getItemViewType() != target.getItemViewType() ||
                isAddPosition(target.getAdapterPosition())) {
            return false;
        }
        return moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        byte[] bs = {};
        StringDecoder decoder = DecoderHolder.decoder;
        decoder.decode(bs, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        // Any non-idle state (only dragging is enabled here) shrinks the picked-up item to 0.9.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.getAdapterPosition();
            viewHolder.itemView.setScaleX(0.9f);
            viewHolder.getAdapterPosition();
            viewHolder.itemView.setScaleY(0.9f);
        } else {
            // The idle state may arrive with a null holder, so the refresh is only posted when one
            // is given. Posting runs notifyDataSetChanged after the current callback instead of
            // during it.
            if (viewHolder != null) {
                viewHolder.itemView.post(() -> {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
        super.onSelectedChanged(viewHolder, actionState);


    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public boolean isAddPosition(int position) {
        // For an ImageEditAdapter, a position is the add slot when getItem returns null or the
        // item's url equals MediaItem2.TAG_ADD; TextUtils.equals also handles a null url. Other
        // adapters treat only NO_POSITION this way.
        if (adapter instanceof ImageEditAdapter) {
            MediaItem2 item = ((ImageEditAdapter) adapter).getItem(position);
            return item == null || TextUtils.equals(MediaItem2.TAG_ADD, item.getUrl());
        } else {
            return position == RecyclerView.NO_POSITION;
        }
    }

    /**
     * Returns whether the item was moved from fromPosition to toPosition; onMove passes this
     * result on to ItemTouchHelper.
     */
    public abstract boolean moveItem(int fromPosition, int toPosition);


}
