package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.regex.Pattern;

/** Emoji text tags such as [name] and the drawables they stand for (a drawable resource of that name). */
public final class EmojiProvider {
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private EmojiProvider() {
    }

    public static Pattern getPattern() {
        return PATTERN;
    }

    public static Drawable getDrawable(Context context, String text) {
        if (context == null || text == null || text.length() < 3) {
            return null;
        }
        String name = text.substring(1, text.length() - 1);
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
