// Stand-in for YImagePicker's picker screen: a plain grid of the device's photos and videos of the asked types
// (loaded by ImagePicker from the media store), each shown through the app's presenter, and a done control.
// A tap selects or unselects an item, up to the config's max count; done hands the selection to the presenter,
// then to the listener; back cancels. No crop, camera item or preview: the picked file is the item's path.
package com.ypx.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Set;

public class PickerActivity extends Activity {
    // An intent can't carry these: they are held for the screen, until the next pick.
    private static IPickerPresenter presenter;
    private static BaseSelectConfig config;
    private static Set<MimeType> mimeTypes;
    private static OnImagePickCompleteListener listener;

    private final ArrayList<ImageItem> items = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();

    public static void start(Activity activity, IPickerPresenter presenter, BaseSelectConfig config,
            Set<MimeType> mimeTypes, OnImagePickCompleteListener listener) {
        PickerActivity.presenter = presenter;
        PickerActivity.config = config;
        PickerActivity.mimeTypes = mimeTypes;
        PickerActivity.listener = listener;
        activity.startActivity(new Intent(activity, PickerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = getResources().getDisplayMetrics().widthPixels / config.getColumnCount();
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(config.getColumnCount());
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(PickerActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(8, 8, 8, 8);
                // Selection shows only as a fixed blue background, because this stub never calls
                // getUiConfig or reads the theme colour, so the app's PickerUiConfig and its bars
                // have no effect on this screen.
                view.setBackgroundColor(selected.contains(items.get(position)) ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
                presenter.displayImage(view, items.get(position), size, true);
                return view;
            }
        };
        grid.setAdapter(adapter);
        // Unlike the library, which first offers each tap to the presenter's interceptItemClick,
        // this stub toggles the item directly, so that hook is never consulted here.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = items.get(position);
            if (!selected.remove(item)) {
                if (selected.size() >= config.getMaxCount()) {
                    presenter.overMaxCountTip(this, config.getMaxCount());
                    return;
                }
                selected.add(item);
            }
            adapter.notifyDataSetChanged();
        });
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> complete());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        ImagePicker.provideAllMediaItems(this, mimeTypes, (loaded, set) -> {
            items.addAll(loaded);
            adapter.notifyDataSetChanged();
        });
    }

    private void complete() {
        if (selected.isEmpty()) return;
        ArrayList<ImageItem> picked = new ArrayList<>(selected);
        if (presenter.interceptPickerCompleteClick(this, picked, config)) return;
        if (listener != null) listener.onImagePickComplete(picked);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (presenter.interceptPickerCancel(this, new ArrayList<>(selected))) return;
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
        }
        super.onBackPressed();
    }
}
