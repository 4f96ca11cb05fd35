/*
 * Collects two truths and one lie in three single-line text fields and sends them to
 * WordStatsPresenter. initData shows loading and requests word stats, showQuestion fills the
 * prompt texts and prefills the fields, and the save button builds the three entries and calls
 * exportWords. After a successful submit, onSubmitResult tracks an event and closes the screen.
 * onWindowInsets sets the keyboardVisible flag that dispatchTouchEvent reads to hide the keyboard
 * on taps outside the fields. Each field switches between a centered, large empty style and a
 * left-aligned content style, and the save button is enabled only while all three fields hold
 * non-blank text.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;

import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyboardUtils2;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.WordListInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.SimpleTextWatcher;

import app.binding.LieBoxBinding;

import decoding.DecoderHolder;

import listener.SingleClickListener;

import contract.WordInputView;

import app.media.upload.WordStatsPresenter;

import java.util.ArrayList;
import java.util.Objects;

import org.libpag.PAGFile;

public class WordInputActivity extends BaseActivity<WordStatsPresenter> implements WordInputView {

    public LieBoxBinding binding;
    /**
     * Written only by onWindowInsets and read only by dispatchTouchEvent. It stays false until the
     * first insets arrive, so outside taps are not handled before then.
     */
    public boolean keyboardVisible = false;

    @Override
    public View createContentView() {
        binding = LieBoxBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public WordStatsPresenter createPresenter() {
        return new WordStatsPresenter((MvpView) this);
    }

    @Override
    public void onPreInit() {
        setLightBars(false, true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.titleBar.titleText.setText("");
        TextViewCompat.setCompoundDrawableTintList(binding.titleBar.backButton, ColorStateList.valueOf(Color.WHITE));
        binding.titleBar.backButton.setOnClickListener(v -> WordInputActivity.this.finish());

        // All three fields get the same filter, text watcher and focus listener, and
        // updateSubmitButton reads all three on every change.
        setupEditText(binding.truth1Input);
        setupEditText(binding.truth2Input);
        setupEditText(binding.lieInput);

        // 播放PAG动画
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagView.setComposition(pagFile);
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();

        binding.saveText.setOnClickListener(new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                showLoading();
                // The list always holds three entries in a fixed order: truth1, truth2 (both
                // flagged true), then the lie (flagged false). Each text is trimmed, so leading
                // and trailing spaces are never sent.
                ArrayList<LieWord> lieWords = new ArrayList<>();
                String editTextContent = binding.truth1Input.getText().toString().trim();
                LieWord truthWord = new LieWord(editTextContent, true);
                lieWords.add(truthWord);
                String editTextContent2 = binding.truth2Input.getText().toString().trim();
                LieWord truthWord2 = new LieWord(editTextContent2, true);
                lieWords.add(truthWord2);
                String editTextContent3 = binding.lieInput.getText().toString().trim();
                LieWord lieWord = new LieWord(editTextContent3, false);
                lieWords.add(lieWord);
                presenter.exportWords(lieWords);
            }
        });
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The top system-bar inset becomes top padding on topFrame only.
        binding.topFrame.setPadding(0, insets.top, 0, 0);

        Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        // 返回值未使用
        DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        Objects.toString(imeInsets);

        // 检查键盘是否可见
        if (imeInsets.bottom > DisplayUtils.dpToPx(view.getContext(), 50.0F)) {
            // 键盘可见
            binding.topFrame.setVisibility(View.GONE);
            keyboardVisible = true;
        } else {
            // 键盘不可见
            keyboardVisible = false;
            binding.topFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The loading indicator is shown before the request is made.
        showLoading();
        presenter.loadWordStats();
    }

    @Override
    public void onSubmitResult(JsonElement data) {
        // Tracks a single event with all optional arguments null, then closes the screen.
        ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击非EditText区域时隐藏键盘
        if (keyboardVisible && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            // 获取所有输入框的绝对位置
            Rect editTextRect1 = new Rect();
            // The right and bottom edges are rebuilt from the field's full width and height, so a
            // partly clipped field still counts at its full size for the hit test.
            binding.truth1Input.getGlobalVisibleRect(editTextRect1);
            editTextRect1.right = editTextRect1.left + binding.truth1Input.getWidth();
            editTextRect1.bottom = editTextRect1.top + binding.truth1Input.getHeight();

            Rect editTextRect2 = new Rect();
            binding.truth2Input.getGlobalVisibleRect(editTextRect2);
            editTextRect2.right = editTextRect2.left + binding.truth2Input.getWidth();
            editTextRect2.bottom = editTextRect2.top + binding.truth2Input.getHeight();

            Rect editTextRect3 = new Rect();
            binding.lieInput.getGlobalVisibleRect(editTextRect3);
            editTextRect3.right = editTextRect3.left + binding.lieInput.getWidth();
            editTextRect3.bottom = editTextRect3.top + binding.lieInput.getHeight();

            // 点击区域如果不在任何一个输入框内，则隐藏键盘
            if (!editTextRect1.contains(x, y) && !editTextRect2.contains(x, y) && !editTextRect3.contains(x, y)) {
                KeyboardUtils2.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void updateSubmitButton() {
        String truth1 = binding.truth1Input.getText().toString().trim();
        String truth2 = binding.truth2Input.getText().toString().trim();
        String lie = binding.lieInput.getText().toString().trim();

        // 使用TextUtils.isEmpty()来检查字符串是否为空
        // 如果所有EditText都有内容，则启用按钮；否则禁用按钮
        boolean allFilled = !TextUtils.isEmpty(truth1) && !TextUtils.isEmpty(truth2) && !TextUtils.isEmpty(lie);
        binding.saveText.setEnabled(allFilled);
    }

    public final void setupEditText(final EditText editText) {
        // 添加自定义输入过滤器来屏蔽换行符
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[oldFilters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 当检测到换行符时，替换为空字符串
                if (source.toString().contains("\n")) {
                    return source.toString().replaceAll("\n", "");
                }
                return null;
            }
        };
        editText.setFilters(newFilters);

        editText.addTextChangedListener(new SimpleTextWatcher(0) {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty, unfocused field goes back to the centered style. In every other case,
                // updateEditStatus refreshes the icon and background before the field is
                // left-aligned.
                if (s.length() == 0 && !editText.hasFocus()) {
                    setEditTextStyle(editText, false); // 居中
                } else {
                    updateEditStatus(editText);
                    setEditTextStyle(editText, true); // 居左
                }

                updateSubmitButton();

                // Each deletion edits the Editable and re-enters this method. For example, a
                // pasted 85-character text loses one character per call until it reaches 80, with
                // a toast each time, which caps the field at 80 characters.
                if (s.length() >= 81) {
                    ToastUtils.showToast(WordInputActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                    s.delete(s.length() - 1, s.length());
                }
            }
        });

        // Gaining focus always left-aligns. Losing focus returns the field to the centered style
        // only if it is empty.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setEditTextStyle(editText, true); // 获取焦点时设置为居左
            } else {
                if (editText.getText().length() > 0) {
                    // 保持居左
                } else {
                    setEditTextStyle(editText, false); // 失去焦点且无内容时设置为居中
                }
            }
        });
    }

    /**
     * Acts only when the gravity actually changes, so the repeated calls from the text watcher do
     * nothing once the style matches. The left style is 14dp with the weight-500 appearance; the
     * centered style is 20dp with the weight-800 appearance. Size, appearance and colors are
     * posted to run on a later UI pass, after the gravity change, with the colors set after the
     * appearance.
     */
    public final void setEditTextStyle(EditText editText, boolean isLeft) {
        if (isLeft) {
            if (editText.getGravity() == Gravity.CENTER) {
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                editText.post(() -> {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    TextViewCompat.setTextAppearance(editText, R.style.text_style_font_weight_500);
                    editText.setHintTextColor(ContextCompat.getColor(this, R.color.color_cccccc));
                    editText.setTextColor(ContextCompat.getColor(this, R.color.theme_222222));
                });
            }
        } else {
            if (editText.getGravity() != Gravity.CENTER) {
                editText.setGravity(Gravity.CENTER);
                editText.post(() -> {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    TextViewCompat.setTextAppearance(editText, R.style.text_style_font_weight_800);
                    editText.setHintTextColor(ContextCompat.getColor(this, R.color.color_cccccc));
                    editText.setTextColor(ContextCompat.getColor(this, R.color.theme_222222));
                });
            }
        }
    }

    /**
     * The icon is chosen by object identity. Any field other than the two truth inputs is treated
     * as the lie and keeps the default lieImage. The parent's background changes only when the
     * parent is a ViewGroup.
     */
    public final void updateEditStatus(EditText editText) {
        String text = editText.getText().toString().trim();
        boolean isLie = false;
        ImageView imageView = binding.lieImage;

        if (editText == binding.truth1Input) {
            imageView = binding.truth1Image;
        } else if (editText == binding.truth2Input) {
            imageView = binding.truth2Image;
        } else {
            isLie = true;
        }

        if (!text.isEmpty()) {
            if (editText.getParent() instanceof ViewGroup) {
                ((ViewGroup) editText.getParent()).setBackgroundResource(R.drawable.shape_f4f4f4_16r);
            }
            if (isLie) {
                imageView.setImageResource(R.mipmap.icon_lie_has_content);
            } else {
                imageView.setImageResource(R.mipmap.icon_truth_has_content);
            }
        } else {
            if (editText.getParent() instanceof ViewGroup) {
                ((ViewGroup) editText.getParent()).setBackgroundResource(R.drawable.bg_lie_box_edit_bg);
            }
            if (isLie) {
                imageView.setImageResource(R.mipmap.icon_lie_no_content);
            } else {
                imageView.setImageResource(R.mipmap.icon_truth_no_content);
            }
        }
    }

    @Override
    public void showQuestion(WordListInfo resp) {
        // A null response is ignored, leaving the fields as they are.
        if (resp == null) {
            return;
        }
        binding.boxTipsText.setText(resp.getText());
        binding.tips2Text.setText(resp.getTitle());
        if (CollectionUtils2.isNotEmpty(resp.getWordList())) {
            boolean isFirstTruth = true;
            // Every false word goes to lieInput, and the last one wins. The first true word fills
            // truth1 and every later true word overwrites truth2; for example, [T a, F b, T c, T
            // d] gives truth1 a, lie b, truth2 d. Each setText fires the watcher, so styles and
            // the save button update too.
            for (int i = 0; i < resp.getWordList().size(); i++) {
                LieWord word = resp.getWordList().get(i);
                if (!word.isTrueOrFalse()) {
                    binding.lieInput.setText(word.getWord());
                } else {
                    if (isFirstTruth) {
                        binding.truth1Input.setText(word.getWord());
                        isFirstTruth = false;
                    } else {
                        binding.truth2Input.setText(word.getWord());
                    }
                }
            }
        }
    }
}
