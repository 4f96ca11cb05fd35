/*
 * Renders a user's profile page as a RecyclerView list of SectionCard sections, using a
 * multi-provider adapter. Each card's getType() picks one of eight item providers, numbered 0 to
 * 7, and that provider binds the card into its own layout. The layouts cover an avatar grid, title
 * and content text, tag lists, contact chips, an animated "lie box" and a single trend post.
 * Screen code registers click callbacks after construction, and the adapter passes them to the
 * matching provider by view type. Most providers build a fresh nested adapter or child views on
 * every bind. They also reset any recycled view state before applying the card.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.model.ContactNumberInfo;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.model.MediaPhoto;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.lib.util.StringUtils2;
import com.calvodor.nayo.model.SectionCard;
import com.calvodor.nayo.model.UserProfile3;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.SpanTextUtils;

import app.binding.ItemUserContactInfoBinding;
import decoding.DecoderHolder;
import image.ImageLoader;
import app.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;
import org.libpag.PAGScaleMode;

/**
 * Multi-type adapter whose view types come from each card's type field; the providers registered
 * in the constructor decide how each type is drawn.
 */
public class UserHomeAdapter extends BaseProviderMultiAdapter<SectionCard> {

    /**
     * Non-preview constructor; delegates with isPreview set to false.
     */
    public UserHomeAdapter(@Nullable List<SectionCard> data) {
        this(data,false);
    }

    /**
     * Looks up the provider registered for view type 5 and hands it the listener. If no provider
     * of that type exists, or it is not a LieBoxProvider, the listener is silently dropped.
     */
    public void setLieBoxClickListener(LieBoxClickListener listener) {
        BaseItemProvider<SectionCard> provider = getItemProvider(5);
        if (provider instanceof LieBoxProvider) {
            LieBoxProvider lieBoxProvider = (LieBoxProvider) provider;
            lieBoxProvider.setLieBoxListener(listener);
        }
    }

    /**
     * Same lookup pattern for view type 0, passing the callback to the avatar grid provider.
     */
    public void setAvatarClickListener(AvatarClickListener onAvatarClickListener) {
        BaseItemProvider<SectionCard> provider = getItemProvider(0);
        if (provider instanceof AvatarsProvider) {
            AvatarsProvider avatarsProvider = (AvatarsProvider) provider;
            avatarsProvider.setListener(onAvatarClickListener);
        }
    }

    public static final String decryptedValue = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});

    /**
     * The returned number must equal some provider's getItemViewType (0 to 7 here), otherwise the
     * base adapter has no provider for the row.
     */
    @Override
    public int getItemType(@NonNull List<? extends SectionCard> data, int position) {
        return data.get(position).getType();
    }

    /**
     * Only read at construction, when it is copied into the AvatarsProvider, so changing it later
     * does not affect already-registered providers.
     */
    public boolean isPreview;

    public UserHomeAdapter(@Nullable List<SectionCard> data,boolean isPreview) {
        super(data);
        this.isPreview = isPreview;
        // Registers child view ids for the adapter's child-click listener: the lie-box hint
        // button, the trend like and play buttons, and the gift unlock button.
        addChildClickViewIds(R.id.ll_get_hint, R.id.ll_like, R.id.play_with_her, R.id.fl_btn, R.id.fl_gift_btn);
        // The four trend photo slots used by TrendProvider.setupPhotos, so taps on individual
        // photos reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4);
        // Registration order does not matter for lookup: each provider is found by its own
        // getItemViewType value, not by its position in this list.
        addItemProvider(new AvatarsProvider(isPreview));
        addItemProvider(new TitleContentProvider());
        addItemProvider(new TitleTagsProvider());
        addItemProvider(new ContactsProvider());
        addItemProvider(new TagsStyle2Provider());
        addItemProvider(new LieBoxProvider());
        addItemProvider(new StaggeredTagsProvider());
        addItemProvider(new TrendProvider());
    }

    /**
     * View type 0: a three-column grid of up to six avatars, built from the card's base profile
     * info.
     */
    public static class AvatarsProvider extends BaseItemProvider<SectionCard> {

        /**
         * Set through UserHomeAdapter.setAvatarClickListener; may stay null, in which case avatar
         * taps do nothing.
         */
        public AvatarClickListener listener;
        public boolean isPreview;
        public AvatarsProvider(boolean isPreview) {
            this.isPreview = isPreview;
        }
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_base_info;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            // A new layout manager and adapter are created on every bind, so a recycled holder
            // never keeps the previous user's avatars.
            RecyclerView rvAvatars = baseViewHolder.getView(R.id.rv_avatars);
            rvAvatars.setLayoutManager(new GridLayoutManager(getContext(), 3));
            PreviewImageAdapter avatarAdapter = null;
            ArrayList<MediaItem> temp = new ArrayList<>();
            // With no base info or an empty avatar list, temp stays empty and the grid is given an
            // empty adapter rather than being hidden.
            if (userHomeBean.getBaseInfo() != null && CollectionUtils2.isNotEmpty(userHomeBean.getBaseInfo().getAvatars())) {
                for (int i = 0; i < userHomeBean.getBaseInfo().getAvatars().size(); i++) {
                    MediaItem mediaItem = userHomeBean.getBaseInfo().getAvatars().get(i);
                    // Caps the grid at six entries; for example, eight avatars put the first six
                    // into temp and stop the loop.
                    if (i < 6) {
                        temp.add(mediaItem);
                    } else {
                        break;
                    }
                }
            }

            avatarAdapter =new PreviewImageAdapter(temp,isPreview);
            // The photo count is the full avatar list size, not the capped one, so with eight
            // avatars the adapter receives six items and a count of 8.
            avatarAdapter.setPhotoCount(userHomeBean.getBaseInfo() != null && userHomeBean.getBaseInfo().getAvatars() != null ? userHomeBean.getBaseInfo().getAvatars().size() : 0);

            rvAvatars.setAdapter(avatarAdapter);
            // The position passed on is the index within the avatar grid (0 to 5), not the outer
            // list position.
            avatarAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onAvatarClick(view, position);
                    }
                }
            });
        }

        public void setListener(AvatarClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * View type 1: a title line and a content line, where the content line is hidden when the
     * card's content is empty.
     */
    public static class TitleContentProvider extends BaseItemProvider<SectionCard> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_title_content;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            baseViewHolder.setText(R.id.tv_info_title, userHomeBean.getTitle())
                    .setText(R.id.tv_info_content, userHomeBean.getContent())
                    .setGone(R.id.tv_info_content, TextUtils.isEmpty(userHomeBean.getContent()));
        }
    }

    /**
     * View type 2: a title above a wrapping flow of tags laid out by FlexboxLayoutManager.
     */
    public static class TitleTagsProvider extends BaseItemProvider<SectionCard> {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_title_tags;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            baseViewHolder.setText(R.id.tv_info_title, userHomeBean.getTitle());

            RecyclerView flowTags = baseViewHolder.getView(R.id.flow_tags);
            // Clearing the item animator avoids change animations when the tag adapter is swapped
            // on each rebind.
            flowTags.setItemAnimator(null);
            flowTags.setLayoutManager(new FlexboxLayoutManager(getContext()));
            // The card's showSameTip flag goes straight to TagAdapter together with the tag list.
            flowTags.setAdapter(new TagAdapter(userHomeBean.getTags(), userHomeBean.getShowSameTip()));
        }
    }

    /**
     * View type 3: a title above one inflated chip per contact entry.
     */
    public static class ContactsProvider extends BaseItemProvider<SectionCard> {
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_title_contacts;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            baseViewHolder.setText(R.id.tv_info_title, userHomeBean.getTitle());

            // getViewOrNull tolerates a layout without the container. If either the container or
            // the contact list is missing, only the title is bound.
            ViewGroup flowTags = baseViewHolder.getViewOrNull(R.id.flow_tags);
            if (flowTags != null && userHomeBean.getContacts() != null) {
                // The holder may be recycled, so chips from the previous binding are removed
                // before new ones are added.
                flowTags.removeAllViews();
                addContactViews(flowTags, userHomeBean.getContacts());
            }

        }

        /**
         * Inflates one chip per contact without attaching it, styles it by contact type, then adds
         * it to the container. The order of chips follows the list order.
         */
        public final void addContactViews(ViewGroup flowTags, List<ContactNumberInfo> contacts) {
            for (ContactNumberInfo contact : contacts) {
                ItemUserContactInfoBinding binding = ItemUserContactInfoBinding.inflate(LayoutInflater.from(getContext()), flowTags, false);
                // Defaults for unmatched contact types: white text and no background, with the
                // layout's own icon and text left in place.
                int textColor = Color.WHITE;
                Drawable background = null;

                String contactType = contact.getContactType();
                // Contact type is compared with three decoded strings in turn. The first match
                // sets the background, icon and label; the first two matches also switch the text
                // to black.
                if (contactType.equals(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                    textColor = ContextCompat.getColor(getContext(), R.color.black);
                    background = AppCompatResources.getDrawable(getContext(), R.drawable.shape_fefb5f_30r);
                    binding.tvContactIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_other_snap, 0, 0, 0);
                    binding.tvContactInfo.setText(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                } else if (contactType.equals(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                    textColor = ContextCompat.getColor(getContext(), R.color.black);
                    background = AppCompatResources.getDrawable(getContext(), R.drawable.shape_c4fff1d_30r);
                    binding.tvContactIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_other_phone, 0, 0, 0);
                    binding.tvContactInfo.setText(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                } else if (contactType.equals(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                    background = AppCompatResources.getDrawable(getContext(), R.drawable.shape_111_30r);
                    binding.tvContactIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_other_ins, 0, 0, 0);
                    binding.tvContactInfo.setText(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                }

                // Applied after the branch so every chip, matched or not, gets an explicit color
                // and background rather than leftovers.
                binding.tvContactInfo.setTextColor(textColor);
                binding.getRoot().setBackground(background);
                flowTags.addView(binding.getRoot());
            }
        }
    }

    /**
     * View type 4: a title above a horizontal single-row tag list.
     */
    public static class TagsStyle2Provider extends BaseItemProvider<SectionCard> {
        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_title_tags_style2;
        }

        /**
         * One decoration instance per provider, shared by every holder of this type. The first
         * child gets a 16 dp left inset and all others get none, so only the row's start is
         * padded.
         */
        public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int padding = DisplayUtils.dpToPx(view.getContext(), 16f);

                if (position == 0) {
                    outRect.left = padding;
                } else {
                    outRect.left = 0;
                }
                DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
            }
        };

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            baseViewHolder.setText(R.id.tv_info_title, userHomeBean.getTitle());

            RecyclerView flowTags = baseViewHolder.getView(R.id.flow_tags);
            // Removing before adding keeps a single copy of the decoration on a recycled list.
            // Adding it twice would apply the offsets twice.
            flowTags.removeItemDecoration(itemDecoration);
            flowTags.addItemDecoration(itemDecoration);
            flowTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            flowTags.setAdapter(new TagInfoAdapter(userHomeBean.getTags()));
        }
    }

    /**
     * View type 5: a PAG animation box, a title with a conditional subtitle, and a list of lie
     * words. Playback is started or frozen in the attach callback, not in convert.
     */
    public static class LieBoxProvider extends BaseItemProvider<SectionCard> {

        /**
         * Set through UserHomeAdapter.setLieBoxClickListener; word taps are ignored while it is
         * null.
         */
        public LieBoxClickListener lieBoxListener;

        @Override
        public int getItemViewType() {
            return 5;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_lie_box_content;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            // Chooses the animation asset from profile state. Without a chosen word, it uses the
            // default path and repeat count 0. Once a word is chosen, it uses one of two paths
            // depending on isFoundLie, with repeat count 1.
            PAGImageView pagImageView = baseViewHolder.getView(R.id.pag_box);
            UserProfile3 bean = userHomeBean.getBaseInfo();
            String pagPath = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
            int repeatCount = 0;
            if (bean != null && bean.isChooseLieWord()) {
                boolean foundLie = bean.isFoundLie();
                pagPath = foundLie ?
                        DecoderHolder.messages.decode(new byte[]{}, new byte[]{})
                        : DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                repeatCount = 1;
            }
            // The asset is loaded and set here, but play is not called. onViewAttachedToWindow
            // decides whether to play or show a fixed frame.
            PAGFile pagFile = PAGFile.Load(getContext().getAssets(), pagPath);
            pagImageView.setScaleMode(PAGScaleMode.Zoom);
            pagImageView.setComposition(pagFile);
            pagImageView.setRepeatCount(repeatCount);

            setupTitle(baseViewHolder, userHomeBean);
            setupLieWordList(baseViewHolder, userHomeBean, bean);

        }

        /**
         * Pauses a running animation when the row scrolls off screen. The matching resume happens
         * in onViewAttachedToWindow.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            PAGImageView pagImageView = holder.getViewOrNull(R.id.pag_box);
            if (pagImageView != null && pagImageView.isPlaying()) {
                pagImageView.pause();
            }
        }

        /**
         * Rebuilds the word list adapter from a copy of the profile's word list. A missing or
         * empty list gives an empty adapter.
         */
        public final void setupLieWordList(BaseViewHolder baseViewHolder, SectionCard userHomeBean, UserProfile3 bean) {
            RecyclerView lieBoxRecyclerView = baseViewHolder.getView(R.id.rv_lie_box);
            lieBoxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            List<LieWord> words = new ArrayList<>();
            if (userHomeBean.getBaseInfo() != null && CollectionUtils2.isNotEmpty(userHomeBean.getBaseInfo().getWordList())) {
                words.addAll(userHomeBean.getBaseInfo().getWordList());
            }
            LieBoxAdapter lieBoxAdapter = new LieBoxAdapter(words, bean);
            lieBoxRecyclerView.setAdapter(lieBoxAdapter);
            // Taps are forwarded only while no lie word has been chosen. The position must also
            // resolve to a word and a listener must be set.
            lieBoxAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (bean != null && !bean.isChooseLieWord()) {
                    LieWord lieWord = lieBoxAdapter.getItemOrNull(position);
                    if (lieWord != null && lieBoxListener != null) {
                        lieBoxListener.onLieBoxItemClick(view, position);
                    }
                }
            });

            // The hint button shows only when all of these hold: the hint flag is on, a word has
            // been chosen, and the lie has not been found. In every other case, including a null
            // profile, it is hidden.
            baseViewHolder.setGone(R.id.ll_get_hint, !(bean != null && bean.isHintFlag() && bean.isChooseLieWord() && !bean.isFoundLie()));
        }

        /**
         * Resolves the card at the holder's current adapter position, so the state checked is the
         * live item even after data changes.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            PAGImageView pagImageView = holder.getViewOrNull(R.id.pag_box);
            if (getAdapter() != null) {
                SectionCard item = getAdapter().getItemOrNull(holder.getBindingAdapterPosition());
                if (item != null) {
                    UserProfile3 userProfile3 = item.getBaseInfo();
                    if (userProfile3 != null) {
                        if (userProfile3.isChooseLieWord()) {
                            if (pagImageView != null) {
                                // After a choice, the view is frozen on frame 23 instead of
                                // playing. Posting defers this until after the pending layout of
                                // the newly set composition. Without a choice, the default
                                // animation plays.
                                pagImageView.post(() -> {
                                    pagImageView.setCurrentFrame(23);
                                    pagImageView.flush();
                                });
                            }
                        } else {
                            if (pagImageView != null) {
                                pagImageView.play();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Binds the title and subtitle. Because holders are reused, the title color is first reset
         * and the subtitle hidden, then overridden only when a word has been chosen.
         */
        public final void setupTitle(BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_aaaa));
            baseViewHolder.setText(R.id.tv_info_title, SpanTextUtils.buildSpannedText(userHomeBean.getTitle(), false, foregroundColorSpan));

            //设置标题
            UserProfile3 info = userHomeBean.getBaseInfo();
            baseViewHolder.setTextColorRes(R.id.tv_info_title, R.color.color_aaaa);
            TextView subTitleTv = baseViewHolder.getView(R.id.tv_info_sub_title);
            subTitleTv.setVisibility(View.GONE);
            if (info != null && info.getBoxConfigDto() != null) {
                if (info.isChooseLieWord()) {
                    // The gender word defaults to one decoded string and switches to another only
                    // when the profile's sex equals SexType.MALE's name. Any other value,
                    // including null, keeps the default.
                    String gender = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    if (TextUtils.equals(info.getSex(), SexType.MALE.name())) {
                        gender = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    }
                    baseViewHolder.setTextColorRes(R.id.tv_info_title, R.color.theme_brand6);
                    subTitleTv.setVisibility(View.VISIBLE);
                    // Uses the found-lie text or the ask-hint text from the box config. A decoded
                    // pattern in that text is replaced with the gender word.
                    if (info.isFoundLie()) {
                        subTitleTv.setText(SpanTextUtils.replaceRegex(info.getBoxConfigDto().getFoundLieText(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), gender));
                    } else {
                        subTitleTv.setText(SpanTextUtils.replaceRegex(info.getBoxConfigDto().getAskHint(), DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), gender));
                    }

                }
            }
        }

        /**
         * Partial-refresh path. It acts only when the payloads include a specific decoded key;
         * other payloads change nothing here.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, SectionCard item, @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
            if (payloads.contains(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                // Unlike full binding, this path stops any current playback, reloads the asset by
                // the same rules as convert, and starts playing right away. Then it rebinds the
                // title and word list.
                PAGImageView pagImageView = helper.getView(R.id.pag_box);
                if (pagImageView.isPlaying()) {
                    pagImageView.pause();
                }
                UserProfile3 bean = item.getBaseInfo();
                String pagPath = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                int repeatCount = 0;
                if (bean != null && bean.isChooseLieWord()) {
                    boolean foundLie = bean.isFoundLie();
                    pagPath = foundLie ?
                            DecoderHolder.messages.decode(new byte[]{}, new byte[]{})
                            : DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                    repeatCount = 1;
                }
                PAGFile pagFile = PAGFile.Load(getContext().getAssets(), pagPath);
                pagImageView.setScaleMode(PAGScaleMode.Zoom);
                pagImageView.setComposition(pagFile);
                pagImageView.setRepeatCount(repeatCount);
                pagImageView.play();

                setupTitle(helper, item);
                setupLieWordList(helper, item, bean);
            }
        }

        /**
         * Stores the callback used by setupLieWordList's child-click handler. It is read when a
         * tap occurs, so it can be set after binding.
         */
        public void setLieBoxListener(LieBoxClickListener listener) {
            lieBoxListener = listener;
        }
    }

    /**
     * View type 6: tags in a two-row staggered grid that scrolls horizontally.
     */
    public static class StaggeredTagsProvider extends BaseItemProvider<SectionCard> {

        /**
         * A single layout manager is kept per provider and reused across binds. It saves its state
         * on detach and restores it on attach, so the scroll position survives detaching.
         */
        public final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL) {
            public Parcelable savedState;

            @Override
            public void onAttachedToWindow(RecyclerView view) {
                // Restoring happens before the superclass attach so the saved state is in place
                // for the first layout. On the first attach, savedState is still null.
                onRestoreInstanceState(savedState);
                super.onAttachedToWindow(view);
            }

            @Override
            public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
                savedState = onSaveInstanceState();
                super.onDetachedFromWindow(view, recycler);
            }
        };

        @Override
        public int getItemViewType() {
            return 6;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_horizontal_tags;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {

            // The holder's list gets the provider's shared layout manager and a new
            // HorizontalTagAdapter for this card's tags.
            RecyclerView flowTags = baseViewHolder.getView(R.id.flow_tags);
            flowTags.setLayoutManager(layoutManager);
            flowTags.setAdapter(new HorizontalTagAdapter(userHomeBean.getTags()));
        }
    }

    /**
     * View type 7: one trend post with like state, text, a box or task tag, a lock and gift area,
     * and up to four photos.
     */
    public static class TrendProvider extends BaseItemProvider<SectionCard> {
        @Override
        public int getItemViewType() {
            return 7;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_home_other_trend;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SectionCard userHomeBean) {
            // Resets like icon, like color and the like animation view first, because a recycled
            // holder may still show the previous post's liked state.
            ImageView ivTrendLike = baseViewHolder.getView(R.id.iv_trend_like);
            ivTrendLike.setImageResource(R.mipmap.icon_trend_like_n);
            baseViewHolder.setTextColorRes(R.id.tv_like, R.color.theme_222222);
            baseViewHolder.setGone(R.id.pagLike, true);
            // With no trend, binding stops after the reset and the item's visibility is left as it
            // was.
            if (userHomeBean.getTrend() == null) {
                return;
            }

            MediaPost trend = userHomeBean.getTrend();
            // A trend without detail hides the whole row.
            if (trend == null || trend.getDetail() == null) {
                baseViewHolder.itemView.setVisibility(View.GONE);
            } else {
                if (trend.isLiked()) {
                    ivTrendLike.setImageResource(R.mipmap.icon_trend_like_s);
                    baseViewHolder.setTextColorRes(R.id.tv_like, R.color.color_ff1d53);

                }
                // StringUtils2.formatCount produces the like count text from the detail's like
                // number.
                baseViewHolder.setText(R.id.tv_like, StringUtils2.formatCount(trend.getDetail().getLikeNum()));
                baseViewHolder.itemView.setVisibility(View.VISIBLE);
                baseViewHolder
                        .setText(R.id.tv_content, trend.getDetail().getContent())
                        .setGone(R.id.tv_content, TextUtils.isEmpty(trend.getDetail().getContent()))
                        .setText(R.id.tv_sub_content, trend.getSystemTips())
                        .setGone(R.id.tv_sub_content, TextUtils.isEmpty(trend.getSystemTips()));


                // Priority is spicy, then album, then challenge; with none of these, the id stays
                // 0. It is used only in the non-task branch below.
                int boxTagImg = 0;
                if (trend.isSpicyBox()) {
                    boxTagImg = R.mipmap.icon_inbox_spicy_tag;
                } else if (trend.isAlbumBox()) {
                    boxTagImg = R.mipmap.icon_inbox_album_tag;
                } else if (trend.isChallengeBox()) {
                    boxTagImg = R.mipmap.icon_inbox_challenge_tag;
                }

                // The task tag area starts hidden and is shown only for a task box with task info.
                View taskView = baseViewHolder.getView(R.id.ll_task_tags);
                taskView.setVisibility(View.GONE);

                TextView taskTagTitle = baseViewHolder.getView(R.id.tv_tag_title);
                if (trend.isTaskBox() && trend.getTaskInfo() != null) {
                    taskView.setVisibility(View.VISIBLE);
                    baseViewHolder.setGone(R.id.iv_box_tag, true);
                    //加载图片
                    ImageView taskIconImageView = baseViewHolder.getView(R.id.iv_task_tag_img);
                    // Passing 0 for both sizes is how this bind calls the image loader for the
                    // task icon.
                    ImageLoader.loadImageWithSize(taskIconImageView, trend.getTaskInfo().getIcon(), 0, 0);

                    TextView taskNameTv = baseViewHolder.getView(R.id.tv_task_name);
                    String taskName = trend.getTaskInfo().getName();
                    String taskTitle = "";
                    // An empty name gives an empty title. A name whose lowercase form ends with a
                    // decoded suffix becomes its uppercase form minus the last five characters.
                    // For example, a 9-character name gives a 4-character title.
                    if (!TextUtils.isEmpty(taskName)) {
                        if (taskName.toLowerCase(Locale.ENGLISH).endsWith(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}))) {
                            int index = taskName.length() - 5;
                            taskTitle = taskName.toUpperCase(Locale.ENGLISH).substring(0, index);
                        }
                    }
                    taskNameTv.setText(taskTitle);
                    taskTagTitle.setText(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));

                    // Content is a decoded prefix at size 12, four spaces, then the task
                    // description.
                    SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                    spanTextBuilder.appendSize(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), 12);
                    spanTextBuilder.append("    ");
                    baseViewHolder.setGone(R.id.ll_task, false);
                    if (trend.getTaskInfo() != null) {
                        spanTextBuilder.append(trend.getTaskInfo().getDesc());
                    }
                    baseViewHolder.setText(R.id.tv_task_content, spanTextBuilder.builder);

                    // Play-button text is a decoded prefix plus a gender word. The second word is
                    // used only when the post's user sex equals SexType.MALE's name.
                    if (trend.isTaskBox()) {
                        String strPlayWith = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                        if (trend.getUserInfo() != null && TextUtils.equals(trend.getUserInfo().getSex(), SexType.MALE.name())) {
                            strPlayWith = DecoderHolder.messages.decode(new byte[]{}, new byte[]{});
                        }
                        baseViewHolder.setText(R.id.tv_play_text, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}).concat(strPlayWith));
                    }
                } else {
                    // Non-task posts show the box tag image chosen above and hide the task
                    // content. A challenge box then shows the task content again, with the same
                    // prefix-plus-description layout.
                    baseViewHolder.setImageResource(R.id.iv_box_tag, boxTagImg);
                    baseViewHolder.setGone(R.id.iv_box_tag, false);
                    baseViewHolder.setGone(R.id.ll_task, true);
                    if (trend.isChallengeBox()) {
                        taskTagTitle.setText(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
                        spanTextBuilder.appendSize(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), 12);
                        spanTextBuilder.append("    ");
                        baseViewHolder.setGone(R.id.ll_task, false);
                        if (trend.getTaskInfo() != null) {
                            spanTextBuilder.append(trend.getTaskInfo().getDesc());
                        }
                        baseViewHolder.setText(R.id.tv_task_content, spanTextBuilder.builder);
                    }
                }

                // Locked means all of these hold: the post has photos, it needs unlocking, and at
                // least one photo is still locked. For example, three photos with one still locked
                // gives true.
                boolean isLockHer = false;
                if (CollectionUtils2.isNotEmpty(trend.getPhotoList()) && trend.isNeedUnlocked()) {
                    isLockHer = CollectionsKt.any(trend.getPhotoList(), it -> !it.isUnlock());
                }

                // The play button hides when the post is locked or is not a task box. The lock
                // button shows only when the post is locked.
                baseViewHolder.setGone(R.id.play_with_her, isLockHer || !trend.isTaskBox())
                        .setGone(R.id.fl_btn, !isLockHer);

                // The gift button appears only on someone else's locked post that unlocks by gift.
                // Its count uses the detail's unlock number in a decoded format pattern with an
                // English locale.
                if (!trend.isMe() && isLockHer) {
                    if (trend.isGiftUnlock()) {
                        baseViewHolder.setGone(R.id.fl_gift_btn, false);
                        baseViewHolder.setText(R.id.tv_gift_num, String.format(Locale.ENGLISH, DecoderHolder.messages.decode(new byte[]{}, new byte[]{}), trend.getDetail().getUnlockNum()));
                        ImageView giftNumImageView = baseViewHolder.getView(R.id.iv_gift_image);
                        if (trend.getGiftInfo() != null) {
                            ImageLoader.loadImageWithSize(giftNumImageView, AppUtils.getGiftImageUrl(trend.getGiftInfo()), 0, 0);
                        }
                    } else {
                        baseViewHolder.setGone(R.id.fl_gift_btn, true);
                    }
                } else {
                    baseViewHolder.setGone(R.id.fl_gift_btn, true);
                }

                setupPhotos(baseViewHolder, trend);
            }
        }

        /**
         * Lays out up to four photos in fixed slots, blurring locked ones and overlaying a video
         * badge where needed. Old badges are removed first so rebinding does not stack them.
         */
        public final void setupPhotos(BaseViewHolder baseViewHolder, MediaPost trend) {
            ConstraintLayout containerLayout = baseViewHolder.getView(R.id.cl_images_container);
            ImageView iv1 = baseViewHolder.getView(R.id.iv1);
            ImageView iv2 = baseViewHolder.getView(R.id.iv2);
            ImageView iv3 = baseViewHolder.getView(R.id.iv3);
            ImageView iv4 = baseViewHolder.getView(R.id.iv4);
            // Iterates backwards so removing a child does not shift the indices still to be
            // visited. Only ImageViews carrying the badge tag are removed.
            for (int i = containerLayout.getChildCount() - 1; i >= 0; i--) {
                View view = containerLayout.getChildAt(i);
                if (view != null && view.getTag() != null) {
                    String videoTag = view.getTag().toString();
                    if (videoTag.equals(DecoderHolder.messages.decode(new byte[]{}, new byte[]{})) && view instanceof ImageView) {
                        containerLayout.removeView(view);
                    }
                }
            }
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            if (CollectionUtils2.isNotEmpty(trend.getPhotoList())) {
                int listSize = trend.getPhotoList().size();
                int bigTagImageSize = DisplayUtils.dpToPx(getContext(), 32f);
                ImageView[] imageViews = new ImageView[]{iv1, iv2, iv3, iv4};
                int count = Math.min(listSize, 4);
                for (int i = 0; i < count; i++) {
                    MediaPhoto photo = trend.getPhotoList().get(i);
                    BlurTransformation transformation = null;
                    // Blur (radius 25, sampling 3) applies only to a photo that is still locked,
                    // on someone else's post that needs unlocking. Own posts are never blurred.
                    if (!photo.isUnlock() && !trend.isMe() && trend.isNeedUnlocked()) {
                        transformation = new BlurTransformation(25, 3);
                    }
                    ImageView imageView = imageViews[i];
                    // With exactly three photos, the third goes into the fourth slot, so slots 1,
                    // 2 and 4 are used. This matches the visibility set for listSize 3 below.
                    if (listSize == 3 && i == 2) {
                        imageView = imageViews[3];
                    }
                    ImageLoader.loadImage(imageView, photo.getShowUrl(), transformation);
                    // For video items, a 32 dp badge is constrained on all four sides to the
                    // target slot, which centers it. The tag marks it for removal on the next
                    // bind.
                    if (photo.isVideoByEnd()) {
                        ImageView imageView1 = new ImageView(getContext());
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(bigTagImageSize, bigTagImageSize);
                        layoutParams.startToStart = imageView.getId();
                        layoutParams.endToEnd = imageView.getId();
                        layoutParams.topToTop = imageView.getId();
                        layoutParams.bottomToBottom = imageView.getId();
                        imageView1.setLayoutParams(layoutParams);
                        imageView1.setImageResource(R.mipmap.icon_edit_video_tag);
                        imageView1.setTag(DecoderHolder.messages.decode(new byte[]{}, new byte[]{}));
                        containerLayout.addView(imageView1);
                    }
                }

                // Visibility follows the full list size, while loading is capped at four. For
                // example, six photos load four images and show all four slots.
                if (listSize == 1) {
                    iv1.setVisibility(View.VISIBLE);
                } else if (listSize == 2) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                } else if (listSize == 3) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                } else if (listSize >= 4) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv4.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Implemented by the screen and set through setLieBoxClickListener. It receives the tapped
     * child view and the word's position in the lie-box list.
     */
    public interface LieBoxClickListener {
        void onLieBoxItemClick(View view, int position);
    }

    /**
     * Implemented by the screen and set through setAvatarClickListener. The position is within the
     * capped avatar grid.
     */
    public interface AvatarClickListener {
        void onAvatarClick(View view, int position);
    }
}
