package q3;

import ui.RedBookUiProvider;

/**
 * The image picker's look (its UiConfig, garbled names as the app writes them): aLq9mXz4vYs7 = theme colour,
 * cMz0lDp5qVr2 = show the status bar, uLf3yNt8gWk7 = picker background, xQz1aBf8ZkLm = preview background,
 * aLk8mXw3vJs1 = folder list opening direction, pTk9rQy4nHb6 = folder list top margin, xGr2cWt0uHk3 = the provider
 * of the picker's bars.
 */
public class A1B {
    public int aLq9mXz4vYs7;
    public boolean cMz0lDp5qVr2;
    public int uLf3yNt8gWk7;
    public int xQz1aBf8ZkLm;
    public int aLk8mXw3vJs1;
    public int pTk9rQy4nHb6;
    public RedBookUiProvider xGr2cWt0uHk3;
}
