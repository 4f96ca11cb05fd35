/*
 * Holds typed references to the views of the dialog_use_message_boom_layout resource, so callers
 * can reach them without repeated id lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind resolves each id under that root and passes the views it finds to the
 * constructor, which only stores them. A binding is therefore tied to the one view tree it was
 * bound to. If any id is not found, bind throws a NullPointerException naming that resource
 * instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import widget.RangeSeekView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and is set once by the constructor.
 */
public final class DialogUseMessageBoomBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to ConstraintLayout, and the same object is also
     * stored in ctMessageBoomOutside.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind only checks that the id exists here; callers wanting a narrower
     * widget type must cast it themselves.
     */
    @NonNull
    public final View bottomBar;

    @NonNull
    public final CheckBox cbPopMessageBoomPhoto;

    @NonNull
    public final LinearLayout ctMessageBoomContainer;

    @NonNull
    public final ConstraintLayout ctMessageBoomHeadContainer;

    /**
     * Not found by a child lookup: bind assigns the root itself here, so this field and rootView
     * refer to the same ConstraintLayout instance.
     */
    @NonNull
    public final ConstraintLayout ctMessageBoomOutside;

    @NonNull
    public final ImageView ivMessageBoomBig;

    @NonNull
    public final ShapeableImageView ivMessageBoomEnd;

    @NonNull
    public final ShapeableImageView ivMessageBoomHead;

    @NonNull
    public final ImageView ivMessageBoomHeadBig;

    @NonNull
    public final ImageView ivMessageBoomHelp;

    @NonNull
    public final ShapeableImageView ivMessageBoomIcon;

    @NonNull
    public final LinearLayout llMessageBoomInterest;

    /**
     * The three radio buttons are resolved by their own ids, independently of rgMessageBoom; bind
     * does not check that they sit inside that group.
     */
    @NonNull
    public final RadioButton rbMessageDating;

    @NonNull
    public final RadioButton rbMessageHangOut;

    @NonNull
    public final RadioButton rbMessageHookUp;

    @NonNull
    public final RadioGroup rgMessageBoom;

    @NonNull
    public final RelativeLayout rlMessageBoomAge;

    @NonNull
    public final RelativeLayout rlMessageBoomContent;

    @NonNull
    public final RelativeLayout rlMessageBoomDistance;

    @NonNull
    public final RelativeLayout rlPopMessageBoomCb;

    /**
     * Like every typed field, bind only asserts that a view with this id exists; its class is
     * enforced by the cast at assignment in bind.
     */
    @NonNull
    public final RangeSeekView rsAge;

    @NonNull
    public final RangeSeekView rsDistance;

    @NonNull
    public final TextView tvBtnMessageBoom;

    /**
     * Spelled as tvMessagBoomContent to match the id tv_messag_boom_content; it is separate from
     * tvMessageBoomMessageContent and tvMsgBombContent, which bind to other ids.
     */
    @NonNull
    public final TextView tvMessagBoomContent;

    @NonNull
    public final TextView tvMessageBoomAgeNum;

    @NonNull
    public final TextView tvMessageBoomChange;

    @NonNull
    public final TextView tvMessageBoomChooseTitle;

    @NonNull
    public final TextView tvMessageBoomDistanceNum;

    @NonNull
    public final TextView tvMessageBoomMessageContent;

    @NonNull
    public final TextView tvMsgBombContent;

    @NonNull
    public final TextView tvMsgBombTitle;

    public DialogUseMessageBoomBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
            @NonNull CheckBox cbPopMessageBoomPhoto, @NonNull LinearLayout ctMessageBoomContainer,
            @NonNull ConstraintLayout ctMessageBoomHeadContainer,
            @NonNull ConstraintLayout ctMessageBoomOutside, @NonNull ImageView ivMessageBoomBig,
            @NonNull ShapeableImageView ivMessageBoomEnd,
            @NonNull ShapeableImageView ivMessageBoomHead,
            @NonNull ImageView ivMessageBoomHeadBig, @NonNull ImageView ivMessageBoomHelp,
            @NonNull ShapeableImageView ivMessageBoomIcon,
            @NonNull LinearLayout llMessageBoomInterest, @NonNull RadioButton rbMessageDating,
            @NonNull RadioButton rbMessageHangOut, @NonNull RadioButton rbMessageHookUp,
            @NonNull RadioGroup rgMessageBoom, @NonNull RelativeLayout rlMessageBoomAge,
            @NonNull RelativeLayout rlMessageBoomContent,
            @NonNull RelativeLayout rlMessageBoomDistance,
            @NonNull RelativeLayout rlPopMessageBoomCb, @NonNull RangeSeekView rsAge,
            @NonNull RangeSeekView rsDistance,
            @NonNull TextView tvBtnMessageBoom, @NonNull TextView tvMessagBoomContent,
            @NonNull TextView tvMessageBoomAgeNum, @NonNull TextView tvMessageBoomChange,
            @NonNull TextView tvMessageBoomChooseTitle,
            @NonNull TextView tvMessageBoomDistanceNum,
            @NonNull TextView tvMessageBoomMessageContent, @NonNull TextView tvMsgBombContent,
            @NonNull TextView tvMsgBombTitle) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.cbPopMessageBoomPhoto = cbPopMessageBoomPhoto;
        this.ctMessageBoomContainer = ctMessageBoomContainer;
        this.ctMessageBoomHeadContainer = ctMessageBoomHeadContainer;
        this.ctMessageBoomOutside = ctMessageBoomOutside;
        this.ivMessageBoomBig = ivMessageBoomBig;
        this.ivMessageBoomEnd = ivMessageBoomEnd;
        this.ivMessageBoomHead = ivMessageBoomHead;
        this.ivMessageBoomHeadBig = ivMessageBoomHeadBig;
        this.ivMessageBoomHelp = ivMessageBoomHelp;
        this.ivMessageBoomIcon = ivMessageBoomIcon;
        this.llMessageBoomInterest = llMessageBoomInterest;
        this.rbMessageDating = rbMessageDating;
        this.rbMessageHangOut = rbMessageHangOut;
        this.rbMessageHookUp = rbMessageHookUp;
        this.rgMessageBoom = rgMessageBoom;
        this.rlMessageBoomAge = rlMessageBoomAge;
        this.rlMessageBoomContent = rlMessageBoomContent;
        this.rlMessageBoomDistance = rlMessageBoomDistance;
        this.rlPopMessageBoomCb = rlPopMessageBoomCb;
        this.rsAge = rsAge;
        this.rsDistance = rsDistance;
        this.tvBtnMessageBoom = tvBtnMessageBoom;
        this.tvMessagBoomContent = tvMessagBoomContent;
        this.tvMessageBoomAgeNum = tvMessageBoomAgeNum;
        this.tvMessageBoomChange = tvMessageBoomChange;
        this.tvMessageBoomChooseTitle = tvMessageBoomChooseTitle;
        this.tvMessageBoomDistanceNum = tvMessageBoomDistanceNum;
        this.tvMessageBoomMessageContent = tvMessageBoomMessageContent;
        this.tvMsgBombContent = tvMsgBombContent;
        this.tvMsgBombTitle = tvMsgBombTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding; returns the same object as getRootView, only typed as View.
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static DialogUseMessageBoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogUseMessageBoomBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without attaching, and the returned View is the layout's own root rather than
        // parent, which is what bind expects.
        View root = layoutInflater.inflate(R.layout.dialog_use_message_boom_layout, parent, false);
        // Precondition: attachToParent true needs a non-null parent, otherwise addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static DialogUseMessageBoomBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one breaks out and its id is reported below.
        int id;
        // Each failed check does break missingId, which skips the return and falls to the error
        // path with id still holding the id that just failed; e.g. if bottomBar is found but
        // cb_pop_message_boom_photo is not, id equals R.id.cb_pop_message_boom_photo when the
        // block exits. The lookup order decides which id is reported when several are missing.
        missingId: {
            id = R.id.bottomBar;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view with the right id but the wrong class throws ClassCastException
            // here instead of taking the break.
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cb_pop_message_boom_photo;
            CheckBox cbPopMessageBoomPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cbPopMessageBoomPhoto == null) {
                break missingId;
            }

            id = R.id.ct_message_boom_container;
            LinearLayout ctMessageBoomContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctMessageBoomContainer == null) {
                break missingId;
            }

            id = R.id.ct_message_boom_head_container;
            ConstraintLayout ctMessageBoomHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctMessageBoomHeadContainer == null) {
                break missingId;
            }

            // The root is cast instead of looked up. If rootView is not a ConstraintLayout this
            // throws ClassCastException, and it only gets here once the four lookups above have
            // succeeded.
            ConstraintLayout ctMessageBoomOutside = (ConstraintLayout) rootView;

            id = R.id.iv_message_boom_big;
            ImageView ivMessageBoomBig = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBoomBig == null) {
                break missingId;
            }

            id = R.id.iv_message_boom_end;
            ShapeableImageView ivMessageBoomEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBoomEnd == null) {
                break missingId;
            }

            id = R.id.iv_message_boom_head;
            ShapeableImageView ivMessageBoomHead = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBoomHead == null) {
                break missingId;
            }

            id = R.id.iv_message_boom_head_big;
            ImageView ivMessageBoomHeadBig = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBoomHeadBig == null) {
                break missingId;
            }

            id = R.id.iv_message_boom_help;
            ImageView ivMessageBoomHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBoomHelp == null) {
                break missingId;
            }

            id = R.id.iv_message_boom_icon;
            ShapeableImageView ivMessageBoomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBoomIcon == null) {
                break missingId;
            }

            id = R.id.ll_message_boom_interest;
            LinearLayout llMessageBoomInterest = ViewBindings.findChildViewById(rootView, id);
            if (llMessageBoomInterest == null) {
                break missingId;
            }

            id = R.id.rb_message_dating;
            RadioButton rbMessageDating = ViewBindings.findChildViewById(rootView, id);
            if (rbMessageDating == null) {
                break missingId;
            }

            id = R.id.rb_message_hang_out;
            RadioButton rbMessageHangOut = ViewBindings.findChildViewById(rootView, id);
            if (rbMessageHangOut == null) {
                break missingId;
            }

            id = R.id.rb_message_hook_up;
            RadioButton rbMessageHookUp = ViewBindings.findChildViewById(rootView, id);
            if (rbMessageHookUp == null) {
                break missingId;
            }

            id = R.id.rg_message_boom;
            RadioGroup rgMessageBoom = ViewBindings.findChildViewById(rootView, id);
            if (rgMessageBoom == null) {
                break missingId;
            }

            id = R.id.rl_message_boom_age;
            RelativeLayout rlMessageBoomAge = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageBoomAge == null) {
                break missingId;
            }

            id = R.id.rl_message_boom_content;
            RelativeLayout rlMessageBoomContent = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageBoomContent == null) {
                break missingId;
            }

            id = R.id.rl_message_boom_distance;
            RelativeLayout rlMessageBoomDistance = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageBoomDistance == null) {
                break missingId;
            }

            id = R.id.rl_pop_message_boom_cb;
            RelativeLayout rlPopMessageBoomCb = ViewBindings.findChildViewById(rootView, id);
            if (rlPopMessageBoomCb == null) {
                break missingId;
            }

            id = R.id.rs_age;
            RangeSeekView rsAge = ViewBindings.findChildViewById(rootView, id);
            if (rsAge == null) {
                break missingId;
            }

            id = R.id.rs_distance;
            RangeSeekView rsDistance = ViewBindings.findChildViewById(rootView, id);
            if (rsDistance == null) {
                break missingId;
            }

            id = R.id.tv_btn_message_boom;
            TextView tvBtnMessageBoom = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnMessageBoom == null) {
                break missingId;
            }

            id = R.id.tv_messag_boom_content;
            TextView tvMessagBoomContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMessagBoomContent == null) {
                break missingId;
            }

            id = R.id.tv_message_boom_age_num;
            TextView tvMessageBoomAgeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBoomAgeNum == null) {
                break missingId;
            }

            id = R.id.tv_message_boom_change;
            TextView tvMessageBoomChange = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBoomChange == null) {
                break missingId;
            }

            id = R.id.tv_message_boom_choose_title;
            TextView tvMessageBoomChooseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBoomChooseTitle == null) {
                break missingId;
            }

            id = R.id.tv_message_boom_distance_num;
            TextView tvMessageBoomDistanceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBoomDistanceNum == null) {
                break missingId;
            }

            id = R.id.tv_message_boom_message_content;
            TextView tvMessageBoomMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBoomMessageContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_bomb_content;
            TextView tvMsgBombContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgBombContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_bomb_title;
            TextView tvMsgBombTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgBombTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the root is cast again for the rootView
            // parameter, and the same object also goes in as ctMessageBoomOutside.
            return new DialogUseMessageBoomBinding((ConstraintLayout) rootView, bottomBar,
                    cbPopMessageBoomPhoto, ctMessageBoomContainer, ctMessageBoomHeadContainer,
                    ctMessageBoomOutside, ivMessageBoomBig, ivMessageBoomEnd, ivMessageBoomHead,
                    ivMessageBoomHeadBig, ivMessageBoomHelp, ivMessageBoomIcon,
                    llMessageBoomInterest, rbMessageDating, rbMessageHangOut, rbMessageHookUp,
                    rgMessageBoom, rlMessageBoomAge, rlMessageBoomContent, rlMessageBoomDistance,
                    rlPopMessageBoomCb, rsAge, rsDistance, tvBtnMessageBoom, tvMessagBoomContent,
                    tvMessageBoomAgeNum, tvMessageBoomChange, tvMessageBoomChooseTitle,
                    tvMessageBoomDistanceNum, tvMessageBoomMessageContent, tvMsgBombContent,
                    tvMsgBombTitle);
        }
        // Runs only after a break; getResourceName turns the failing int id into its
        // package:type/entry name, so the message identifies which view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        byte[] data = new byte[]{};
        byte[] key = new byte[]{};
        // The message is the text returned by DecoderHolder.Messages.decode followed by the
        // resource name; a NullPointerException here means the inflated layout lacks a view this
        // binding requires.
        throw new NullPointerException(DecoderHolder.Messages.decode(data, key).concat(missingId));
    }
}
