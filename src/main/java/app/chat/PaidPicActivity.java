/*
 * Shows one paid or burn-after-read chat media message full screen. initView scans the intent's
 * extras for the message, chooses the fragment from its type and hands it every extra as its
 * arguments; there is no presenter.
 */
package app.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

import app.chat2.BurnPreviewFragment;
import app.chat2.PaidPicPreviewFragment;

/**
 * Shows one paid or burn-after-read chat media message full screen: a video in PaidPicPreviewFragment, a
 * picture in BurnPreviewFragment. The intent's extras (the message, the chat's settings) are the fragment's
 * arguments.
 */
public class PaidPicActivity extends BaseActivity<BasePresenter> {

    public FrameLayout container;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        return container;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment it had, so adding one again
        // would show two.
        if (savedInstanceState != null) {
            return;
        }
        IMMessage message = null;
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Every extra is read as Serializable; when more than one is an IMMessage, the last one
        // the key set yields wins.
        for (String key : extras.keySet()) {
            Serializable value = extras.getSerializable(key);
            if (value instanceof IMMessage) {
                message = (IMMessage) value;
            }
        }
        // Only a video message gets PaidPicPreviewFragment; any other type, or no message at all,
        // opens BurnPreviewFragment.
        Fragment fragment = message != null && message.getMsgType() == MsgTypeEnum.video
                ? new PaidPicPreviewFragment() : new BurnPreviewFragment();
        fragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    @Override
    public void initData() {
    }
}
