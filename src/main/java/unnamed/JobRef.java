/*
 * Tree of cancellable jobs: a child registers itself in its parent's list when constructed, and
 * cancel marks a job and then walks its children. Each job's own lock guards its flag and its
 * child list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * A job: cancelling it cancels its children too.
 */
public final class JobRef {
    private final List<JobRef> children = new ArrayList<>();
    private boolean cancelled;

    /** A job; with a parent, the parent's cancel reaches this one. */
    public JobRef(JobRef parent) {
        if (parent != null) {
            synchronized (parent) {
                parent.children.add(this);
            }
        }
    }

    public void cancel(CancellationException cause) {
        List<JobRef> list;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            // Children are copied under this job's lock and cancelled after it is released, so no
            // two job locks are held at once. The flag makes a repeated cancel return at once.
            list = new ArrayList<>(children);
        }
        for (JobRef child : list) {
            // The same cause object, null included, is passed to every descendant.
            child.cancel(cause);
        }
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }
}
