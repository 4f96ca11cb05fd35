/*
 * Exercises ChatNavigator's link routing against a bare Application. openUrl returns whether it
 * handled the link, and the started intent is read back from the shadow application. An app-scheme
 * chat link with an id starts ChatActivity carrying that id, and a web link starts
 * BrowserActivity. Empty, unknown or incomplete app links return false and start nothing.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.calvodor.nayo.utils.ChatNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The link router: app links open the chat, web links the browser, anything else is left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatNavigatorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadow = Shadows.shadowOf(app);

    @Test
    public void appChatLinkOpensTheChatWithThatUser() {
        // The scheme comes from a string resource, so the links follow whatever scheme the build
        // defines.
        assertTrue(ChatNavigator.openUrl(app, app.getString(com.calvodor.nayo.R.string.scheme_sj) + "://chat?id=u42", false));
        Intent started = shadow.getNextStartedActivity();
        assertEquals("app.chat.ChatActivity", started.getComponent().getClassName());
        // Takes the first extra key, whichever it is, and expects that extra to hold "u42".
        String key = started.getExtras().keySet().iterator().next();
        assertEquals("u42", started.getStringExtra(key));
    }

    @Test
    public void webLinkOpensTheBrowser() {
        assertTrue(ChatNavigator.openUrl(app, "https://example.org/page", false));
        assertEquals("app.preview.BrowserActivity", shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrUnknownLinksOpenNothing() {
        assertFalse(ChatNavigator.openUrl(app, "", false));
        assertFalse(ChatNavigator.openUrl(app, app.getString(com.calvodor.nayo.R.string.scheme_sj) + "://nowhere", false));
        // tryOpenInChat refuses a plain web link, which openUrl would send to the browser.
        assertFalse(ChatNavigator.tryOpenInChat(app, "https://example.org", false));
        String scheme = app.getString(com.calvodor.nayo.R.string.scheme_sj);
        // A web link with a bare "page" url and a chat link with no id both count as unhandled.
        assertFalse(ChatNavigator.openUrl(app, scheme + "://web?url=page", false));
        assertFalse(ChatNavigator.openUrl(app, scheme + "://chat", false));
        // One null check covers every call above: had any of them started an activity, it would
        // still be queued here.
        assertNull(shadow.getNextStartedActivity());
    }
}
