package com.evsarex.cleint.activity;

class AdviserDetailScrollTopRunnable implements Runnable {

    final AdviserDetailActivity activity;

    AdviserDetailScrollTopRunnable(AdviserDetailActivity adviserDetailActivity) {
        activity = adviserDetailActivity;
    }

    /**
     * Moves the scroll view back to its top-left corner.
     */
    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }

}
