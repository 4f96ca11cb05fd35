/*
 * Lists the user's contact entries fetched from the contact-list endpoint and lets each one be
 * edited. The activity owns one list, contactInfos, which the adapter reads directly; loadContacts
 * refills it in place and notifies the adapter. It runs once in initData and again whenever the
 * registered handler receives a ContactEvent. Each row is drawn by matching the entry's contact
 * type against decoded strings, which picks an icon, a title and either the stored value or an
 * edit button. Tapping a row opens ContactInputActivity with that entry's type and number.
 */
package app.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ContactInfoBinding;
import app.pelnovel.ContactInputActivity;
import app.config3.StringTable;
import app.event.ContactEvent;
import app.http.ApiResponse;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.ContactListInfo;
import com.calvodor.nayo.lib.model.PhoneContactInfo;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class ContactInfoActivity extends BaseActivity<BasePresenter> {
    public ContactInfoBinding binding;
    public BaseQuickAdapter<PhoneContactInfo, BaseViewHolder> adapter;
    /**
     * The adapter is built on this same instance, so rows change only by mutating it in place, as
     * loadContacts does with clear and addAll.
     */
    public final List<PhoneContactInfo> contactInfos = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = ContactInfoBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.ivBackBtn.setOnClickListener(v -> finish());
        setupRecyclerView();
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the top system-bar inset is applied, and only to the title container, so the header
        // sits below the status bar.
        binding.flTitle.setPadding(0, insets.top, 0, 0);
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    @Override
    public void initData() {
        // The handler's event type is a decoded string, and any matching ContactEvent triggers a
        // full reload from the server rather than a local patch of one row.
        EventBus.registerEventActivity(this, new EventHandler<ContactEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ContactEvent event) {
                loadContacts();
            }
        });
        // The first load runs here, after the handler is registered; loadContacts uses adapter, so
        // setupRecyclerView in initView must already have run.
        loadContacts();
    }

    public final void loadContacts() {
        showLoading();
        HashMap<String, String> partMap = new HashMap<>();
        String openid = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_OPENID);
        String token = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_TOKEN);
        if (!TextUtils.isEmpty(openid)) partMap.put(StringTable.PARAM_OPENID, openid);
        if (!TextUtils.isEmpty(token)) partMap.put(StringTable.PARAM_TOKEN, token);
        // openid is also sent under a second decoded key without the emptiness check, so that
        // field carries an empty or null openid too; a further fixed decoded key and value pair is
        // added as well.
        partMap.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), openid);
        partMap.put(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}),
                DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));

        RequestBody body = ApiClient.createFormBody(partMap);
        ApiClient.getDefaultInstance().getContactList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.ui())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<ContactListInfo>(ContactInfoActivity.this, true) {
                    @Override
                    public void onSuccess(ApiResponse<ContactListInfo> contactListInfoApiResponse) {
                        // Null data leaves the current rows untouched; otherwise the list is
                        // replaced wholesale and notifyDataSetChanged redraws every row, since no
                        // per-item diff is computed.
                        if (contactListInfoApiResponse.getData() != null) {
                            contactInfos.clear();
                            contactInfos.addAll(contactListInfoApiResponse.getData().getContactInfos());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // convert runs for each bound row, and the three branches differ only in icon, title and
        // how the value text is built.
        adapter = new BaseQuickAdapter<PhoneContactInfo, BaseViewHolder>(R.layout.items_contact_info_view, contactInfos) {
            @Override
            public void convert(BaseViewHolder helper, PhoneContactInfo info) {
                TextView titleView = helper.getView(R.id.tv_title);
                TextView contentView = helper.getView(R.id.tv_contentTxt);
                View editBtn = helper.getView(R.id.tv_editBtn);
                int rightIconID = R.mipmap.icon_right_arrow_my_card;
                // For a type that matches no branch, leftIconID stays 0, which means no start
                // drawable, so such a row shows only the arrow at the end.
                int leftIconID = 0;

                String contactType = info.getContactType();
                if (contactType.equals(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    leftIconID = R.mipmap.icon_contact_instagram;
                    titleView.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    // An empty number shows the edit button instead of the value: number "" hides
                    // contentView and shows editBtn, while any non-empty number does the reverse.
                    if (!TextUtils.isEmpty(info.getNumber())) {
                        contentView.setText(info.getNumber());
                        contentView.setVisibility(View.VISIBLE);
                        editBtn.setVisibility(View.GONE);
                    } else {
                        contentView.setVisibility(View.GONE);
                        editBtn.setVisibility(View.VISIBLE);
                    }
                } else if (contactType.equals(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    leftIconID = R.mipmap.icon_contact_snapchat;
                    titleView.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(info.getNumber())) {
                        contentView.setText(info.getNumber());
                        contentView.setVisibility(View.VISIBLE);
                        editBtn.setVisibility(View.GONE);
                    } else {
                        contentView.setVisibility(View.GONE);
                        editBtn.setVisibility(View.VISIBLE);
                    }
                } else if (contactType.equals(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}))) {
                    leftIconID = R.mipmap.icon_contact_phone;
                    titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIconID, 0, rightIconID, 0);
                    titleView.setText(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(info.getNumber())) {
                        // The text put before the number comes from the stored country code: a
                        // default decoded string, replaced by one of two others when the code
                        // equals one of two decoded values. With that text P and number 5551234,
                        // the row reads "P 5551234".
                        String countryCode = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_COUNTRY_CODE);
                        String str = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                        if (TextUtils.equals(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), countryCode)) {
                            str = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                        } else if (TextUtils.equals(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), countryCode)) {
                            str = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
                        }
                        contentView.setText(str + " " + info.getNumber());
                        contentView.setVisibility(View.VISIBLE);
                        editBtn.setVisibility(View.GONE);
                    } else {
                        contentView.setVisibility(View.GONE);
                        editBtn.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every branch: the start icon for the type, nothing at top and bottom,
                // and the arrow at the end.
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIconID, 0, rightIconID, 0);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check skips any position outside contactInfos, so a stale index after a
            // reload shrank the list opens nothing.
            if (position >= 0 && position < contactInfos.size()) {
                PhoneContactInfo info = contactInfos.get(position);
                ContactInputActivity.start(ContactInfoActivity.this, info.getContactType(), info.getNumber());
            }
        });
    }
}
