/*
 * Wraps one item view so that a performClick on it can be posted and run later from the view's
 * message queue.
 */
package com.zentenia.service;

import com.zentenia.panels.LauncherItemView;

// Clicks the given item; posted to the view's message queue.
class PostedClickRunnable implements Runnable {
    /**
     * Posting makes the click run after the current message rather than inside onShow.
     */
    private final LauncherItemView view;
    PostedClickRunnable(LauncherItemView v) { this.view = v; }
    @Override public void run() { view.performClick(); }
}
