/*
 * Extends IssueListener so that each issue first gets the base handling. When
 * AppUtils2.startsWithKnownPrefix() is true, the issue is also printed to standard error. It is
 * then queued for the on-disk log through IssueLogWriter.
 */
package app.matrix;

import android.content.Context;

import com.calvodor.nayo.lib.util.AppUtils2;

import decoding.DecoderHolder;

import listener.IssueListener;

import report.Issue;

public class MatrixIssueReporter extends IssueListener {

    public final Context appContext;
    public static final String TAG = DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});

    public MatrixIssueReporter(Context context) {
        super(context);
        // The context is stored as given; IssueLogWriter switches to the application context
        // before queuing.
        this.appContext = context;
    }

    @Override
    public void report(Issue issue) {
        super.report(issue);
        if (AppUtils2.startsWithKnownPrefix()) {
            System.err.println(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}).concat(issue.toString()));
        }
        IssueLogWriter.reportIssueAsync(appContext, issue);
    }
}
