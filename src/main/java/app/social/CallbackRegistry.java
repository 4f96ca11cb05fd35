package app.social;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

/** The screen's Facebook callback manager: activity results are handed on to Facebook's own one. */
public class CallbackRegistry implements CallbackManager {

    public final CallbackManagerImpl manager = new CallbackManagerImpl();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return manager.onActivityResult(requestCode, resultCode, data);
    }
}
