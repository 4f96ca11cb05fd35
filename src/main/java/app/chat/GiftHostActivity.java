package app.chat;

/**
 * Marks a screen that shows gift effects itself, so a downloaded gift animation may play while it is on top
 * (the chat page checks for it).
 */
public interface GiftHostActivity {
}
