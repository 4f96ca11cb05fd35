/*
 * An EditText that inserts separators into its text as the user types and shows a clear icon on
 * the right while the text is not empty. After each edit, onTextChanged records where the cursor
 * should land, adding one position when a separator will appear just before it. afterTextChanged
 * then strips and reinserts separators: groupByFours when type is 61 and groupByThrees otherwise.
 * It writes the result back, restores the cursor, and passes the formatted text to the listener.
 * getInputText returns the text without separators.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvodor.nayo.R;

import decoding.DecoderHolder;

/**
 * 支持格式化输入的输入框
 */
public class FormatEditText extends AppCompatEditText implements View.OnTouchListener, TextWatcher {
    /**
     * The last formatted result; the deletion branch of onTextChanged compares against it and
     * edits it.
     */
    public String formattedText;
    public TextChangeListener listener;
    public Drawable clearIcon;
    public Drawable iconDrawable;
    /**
     * Cursor index to restore after afterTextChanged rewrites the text; onTextChanged sets it.
     */
    public int cursorPosition;
    public int type;
    /**
     * Used as a regular expression by every replaceAll call, so it is matched as a pattern rather
     * than as literal text.
     */
    public String separator;

    public FormatEditText(Context context) {
        super(context);
        byte[] bs = {-98};
        this.separator = DecoderHolder.decoder.decode(bs, new byte[]{});
        this.clearIcon = getResources().getDrawable(R.mipmap.icon_close_normal_white);
        this.initView();
    }

    public FormatEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        byte[] bs = {114};
        this.separator = DecoderHolder.decoder.decode(bs, new byte[]{});
        this.clearIcon = getResources().getDrawable(R.mipmap.icon_close_normal_white);
        this.initView();
    }

    public FormatEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        byte[] bs = {-48};
        this.separator = DecoderHolder.decoder.decode(bs, new byte[]{});
        this.clearIcon = getResources().getDrawable(R.mipmap.icon_close_normal_white);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        if (isInEditMode()) {
            // In layout edit mode no listeners are attached and the clear icon is neither sized
            // nor shown.
            return;
        }
        setOnTouchListener(this);
        addTextChangedListener(this);
        // setCompoundDrawables needs drawables with bounds, so the icon is sized to 22 dp square
        // here; setDeleteImage uses the intrinsic size instead.
        clearIcon.setBounds(0, 0, dpToPx(22), dpToPx(22));
        updateClearIcon();
    }

    public final int dpToPx(int i) {
        // Rounds to the nearest pixel, for example 22 dp at density 1.5 gives 33 + 0.5 = 33.5,
        // which truncates to 33.
        return (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 更新视图内容
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String inputTxte = getText().toString();
        if (TextUtils.isEmpty(inputTxte)) {
            if (this.listener != null) {
                this.listener.onTextFormatted("");
            }
            return;
        }
        String formattedTxt;
        if (this.type == 61) {
            formattedTxt = groupByFours(inputTxte);
        } else {
            formattedTxt = groupByThrees(inputTxte);
        }
        this.formattedText = formattedTxt;
        if (!formattedTxt.equals(inputTxte)) {
            // setText triggers this watcher again; the second pass finds the text already
            // formatted, skips this block, and so ends the recursion.
            setText(formattedTxt);
            try {
                // The saved cursor is clamped to the new length, and any exception from
                // setSelection is ignored.
                setSelection(this.cursorPosition > formattedTxt.length() ? formattedTxt.length() : this.cursorPosition);
            } catch (Exception ignored) {
            }
        }
        if (this.listener != null) {
            this.listener.onTextFormatted(formattedTxt);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void updateClearIcon() {
        if (getText().toString().equals("")) {
            hideClearIcon();
        } else {
            showClearIcon();
        }
    }

    /**
     * 每三个字符添加一个分隔符（第 9 个字符后除外）
     *
     * @param txt 文本内容
     * @return 添加分隔符的文本内容
     */
    public String groupByThrees(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        // 删除已有分隔符
        txt = txt.replaceAll(this.separator, "");
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        // 开始添加分隔符
        StringBuilder result = new StringBuilder();
        for (int i = 1; i <= txt.length(); i++) {
            // For a 12-character input, separators go after the 3rd and 6th characters only: none
            // after the 9th, and none after the last.
            if (i % 3 != 0 || i == txt.length() || i == 9) { // 第 9 个字符后不加分隔符
                result.append(txt.charAt(i - 1));
            } else {
                result.append(txt.charAt(i - 1) + this.separator);
            }
        }
        // 返回结果
        return result.toString();
    }

    /**
     * 获取原始输入内容
     *
     * @return 原始内容文本
     */
    public String getInputText() {
        // Removes every separator, giving back the raw characters the user typed.
        return getText().toString().replaceAll(this.separator, "");
    }

    /**
     * 获取类型
     *
     * @return 类型
     */
    public int getType() {
        return this.type;
    }

    /**
     * 文本框内容改变，记录当前光标位置
     *
     * @param charSequence 字符序列
     * @param start        起始位置
     * @param before       被替换的字符数
     * @param count        change 的字符数
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        updateClearIcon();
        // An insertion of several characters at index 0 while the selection is at 0 leaves
        // cursorPosition unchanged.
        if (start == 0 && count > 1 && getSelectionStart() == 0) {
            return;
        }
        String account = getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (before > 0 && count == 0) { // 用户删除字符
            this.cursorPosition = start;
            // The formatted text is edited only when the trimmed text equals the last formatted
            // text with separators removed. Then the character before start is deleted from that
            // formatted copy and written back, and the cursor moves one place left.
            if (!TextUtils.isEmpty(this.formattedText) && account.equals(this.formattedText.replaceAll(this.separator, ""))) {
                StringBuilder sb = new StringBuilder(this.formattedText);
                sb.deleteCharAt(start - 1);
                this.cursorPosition = start - 1;
                setText(sb.toString());
            }
        } else if (this.type == 61) {
            int position = start + count;
            // With separators after the 4th and 7th characters, typing the 5th character gives
            // index 5, and the formatted text needs the cursor at 6. Typing the 8th character
            // gives index 9, which must become 10.
            if (position == 5 || position == 9) {
                this.cursorPosition = position + 1;
                return;
            }
            this.cursorPosition = position;
        } else if ((start + count) % 4 == 0) {
            this.cursorPosition = (start + count) + 1;
        } else {
            this.cursorPosition = start + count;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Index 2 is the right drawable, which only showClearIcon sets. When it is absent, touches
        // are left alone.
        if (getCompoundDrawables()[2] == null) { // 删除图标为空, 不可删除
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) { // 非抬起事件不处理
            return false;
        } else {
            // A tap counts as hitting the icon when its x lies within the icon's intrinsic width
            // to the left of the right padding. Returning false lets normal EditText touch
            // handling continue.
            if (motionEvent.getX() > ((float) ((getWidth() - getPaddingRight()) - this.clearIcon.getIntrinsicWidth()))) { // 点击删除图标
                setText("");
                hideClearIcon();
            }
            return false;
        }
    }

    public void setDeleteImage(int i) {
        this.clearIcon = getResources().getDrawable(i);
        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        updateClearIcon();
    }

    public void setIconResource(int i) {
        this.iconDrawable = getResources().getDrawable(i);
        this.iconDrawable.setBounds(0, 0, this.iconDrawable.getIntrinsicWidth(), this.iconDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.listener = textChangeListener;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void hideClearIcon() {
        // Keeps the top and bottom drawables, always puts iconDrawable on the left, and clears the
        // right slot.
        setCompoundDrawables(this.iconDrawable, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    public void showClearIcon() {
        setCompoundDrawables(this.iconDrawable, getCompoundDrawables()[1], this.clearIcon, getCompoundDrawables()[3]);
    }

    /**
     * 在第 4 和第 7 个字符后添加分隔符
     *
     * @param txt 文本内容
     * @return 添加分隔符的文本内容
     */
    public String groupByFours(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        // 删除已有分隔符
        txt = txt.replaceAll(this.separator, "");
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        // 开始添加分隔符
        StringBuilder result = new StringBuilder();
        for (int i = 1; i <= txt.length(); i++) {
            // A separator follows the 4th and 7th characters unless that character is the last
            // one. An 11-character input becomes 4, 3 and 4 characters with two separators, while
            // a 7-character input gets only the first separator.
            if (i != 4 && i != 7 || i == txt.length()) {
                result.append(txt.charAt(i - 1));
            } else {
                result.append((txt.charAt(i - 1) + this.separator));
            }
        }
        // 返回结果
        return result.toString();
    }

    public interface TextChangeListener {
        void onTextFormatted(String str);
    }
}
