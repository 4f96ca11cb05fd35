/*
 * Logs each reported issue at info level under the tag IssueListener; the context is only kept, in
 * a public field.
 */
package listener;

import android.content.Context;
import android.util.Log;

import report.Issue;

/** Receives the issues the performance monitor reports. */
public class IssueListener {

    public final Context context;

    public IssueListener(Context context) {
        this.context = context;
    }

    public void report(Issue issue) {
        Log.i("IssueListener", String.valueOf(issue));
    }
}
