package app.tasks;

/**
 * Self-contained Runnable that passes the instance held in its final field
 * to a static void method of that instance's class.
 */
public final class InstanceCallTask implements Runnable {
    public final FriendListView target;

    public InstanceCallTask(final FriendListView target) { this.target = target; }
    /**
     * @see FriendListView#refresh(FriendListView)
     */
    @Override public final void run() { FriendListView.refresh(target); }
}
