package app.main;

import com.calvodor.nayo.utils.PendingDispatcher;

/** Run a moment after the main page resumes: shows the server popups that waited for it. */
public class ResumeTask implements Runnable {
    public ResumeTask(int flag) {
    }

    @Override
    public void run() {
        PendingDispatcher.dispatchPending();
    }
}
