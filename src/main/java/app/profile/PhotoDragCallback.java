/*
 * Handles drag reordering of the profile photo grid. Moves that touch slot 0 are refused while the
 * profile's real-person status is MANUAL or INIT, as are moves that would leave a video or burn
 * item in slot 0. Allowed moves edit the fragment adapter's list in place. A drag start saves a
 * string snapshot of the list, and when the gesture goes idle the rows are rebound and the
 * fragment submits the profile only if that string changed.
 */
package app.profile;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SwipeDragCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.model.MediaItem2;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.util.ToastUtils;

import decoding.DecoderHolder;

import app.dialog.VerifyStatusDialog;

import java.util.List;

public class PhotoDragCallback extends SwipeDragCallback {
    public final ProfileEditFragment profileFragment;
    /**
     * Replaced at every drag start, so the idle check compares against the order before that
     * gesture.
     */
    public String snapshot = "";

    public PhotoDragCallback(ProfileEditFragment fragment, RecyclerView.Adapter<?> adapter) {
        super(adapter);
        profileFragment = fragment;
    }

    @Override
    public boolean moveItem(final int from, final int to) {
        // This is the adapter's own backing list, so the remove/add below reorders what the grid
        // shows.
        final List<MediaItem2> list = profileFragment.photoAdapter.getData();
        MediaItem2 selectItem = list.get(from);

        // 第一张和第二张才校验
        MediaItem2 topMediaItem = null;
        // Index 1 is the item that would slide into slot 0 if slot 0 were dragged away; it stays
        // null for a one-item list.
        if (1 < list.size()) {
            topMediaItem = list.get(1);
        }

        if ((0 == to || 0 == from) && null != profileFragment.profile
                && (VideoVerifyStatus.MANUAL.name().equals(profileFragment.profile.getRealPersonStatus())
                || VideoVerifyStatus.INIT.name().equals(profileFragment.profile.getRealPersonStatus()))) {
            // 头像位不可移动
            UserAvatarStatus userAvatarStatus = new UserAvatarStatus();
            userAvatarStatus.setActionType(0);//验证弹窗
            if (!list.isEmpty()) {
                userAvatarStatus.setAvatarGifAudit(list.get(0).getUrl());
            }
            userAvatarStatus.setRealStatus(profileFragment.profile.getRealPersonStatus());
            VerifyStatusDialog.show(profileFragment.getChildFragmentManager(), userAvatarStatus);
            //refresh
            profileFragment.photoAdapter.notifyDataSetChanged();
            // Nothing in the list changed, so a full rebind puts the dragged view back in its old
            // place before false is reported.
            return false;
        } else if ((0 == to && (selectItem.isVideo() || selectItem.isBurn()))
                || (0 == from && null != topMediaItem && (topMediaItem.isVideo() || topMediaItem.isBurn()))) {
            // 视频不能做头像
            ToastUtils.showToast(profileFragment.getContext(),
                    profileFragment.getString(R.string.invalid_profile_picture_type), Toast.LENGTH_SHORT);
            //refresh
            profileFragment.photoAdapter.notifyDataSetChanged();
            // Example: dragging a video from index 3 to 0, or dragging slot 0 away while index 1
            // holds a burn item, both end here with the toast.
            return false;
        }

        // Example: from 2 to 0 on [A,B,C]: removing gives [A,B] and inserting at 0 gives [C,A,B].
        list.remove(from);
        list.add(to, selectItem);
        profileFragment.photoAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            snapshot = profileFragment.photoAdapter.getData().toString();

            if (viewHolder instanceof BaseViewHolder) {
                // The iv_state view is hidden on the dragged row only; the posted rebind at idle
                // brings it back.
                View visibleGone = ((BaseViewHolder) viewHolder).getViewOrNull(R.id.iv_state);
                if (visibleGone != null) {
                    visibleGone.setVisibility(View.GONE);
                }
            }
        } else if (ItemTouchHelper.ACTION_STATE_IDLE == actionState) {
            // Posting queues the full rebind on the RecyclerView's message queue, so it runs after
            // this callback returns.
            profileFragment.binding.photoList.post(() -> refreshItemsStatic(this));
            // 某元素，位置移动后 调用
            String curSnap = profileFragment.photoAdapter.getData().toString();
            // A drag dropped where it started yields equal strings, so no save request is sent.
            if (!snapshot.equals(curSnap)) {
                profileFragment.submitProfile();
            }
        }
    }

    /**
     * Rebinds every row with a decoded payload, which lets the adapter redraw the badges hidden
     * during the drag.
     */
    private static void refreshItemsStatic(PhotoDragCallback t) {
        // 恢复该item角标
        t.profileFragment.photoAdapter.notifyItemRangeChanged(0, t.profileFragment.photoAdapter.getData().size(),
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }
}
