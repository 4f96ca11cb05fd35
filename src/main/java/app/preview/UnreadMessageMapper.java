/*
 * Rx mapping step that calls PopupMessageActivity.loadMessages on its input, which must be a
 * String, and returns the message list.
 */
package app.preview;

import functions.ApplyFunction;

public final class UnreadMessageMapper implements ApplyFunction {
    public UnreadMessageMapper() {
    }

    @Override
    public final Object apply(Object string) {
        return PopupMessageActivity.loadMessages((String) string);
    }

    public UnreadMessageMapper(int variant) {
    }
}
