/*
 * Keeps a ViewPager looping over pages where the first and last are copies. Page events reach an
 * optional delegate shifted down by one, and each selection posts a delayed jump that moves off a
 * copy to the real page it mirrors.
 */
package com.prilelin.widgets;

import android.support.v4.view.ViewPager;

public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private Runnable pendingJump;

    public LoopPageChangeListener(ViewPager pager) {
        this.pager = pager;
        // Starts on position 1, the first real page, not the leading copy.
        this.pager.setCurrentItem(1, false);
    }

    public void setDelegate(ViewPager.OnPageChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) {
            // The delegate sees real indices; the copies appear as -1 and the real count, which
            // LoopPagerAdapter.toRealPosition maps back to the last and first item.
            delegate.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        schedulePendingJump(position);

        if (delegate != null) {
            delegate.onPageSelected(position - 1);
        }
    }

    private void cancelPendingJump() {
        if (pendingJump != null) {
            pager.removeCallbacks(pendingJump);
            pendingJump = null;
        }
    }

    private void schedulePendingJump(int position) {
        cancelPendingJump();
        pendingJump = () -> runPendingJump(position);
        pager.postDelayed(pendingJump, 300L);
    }

    private void runPendingJump(int position) {
        jumpIfEdge(position);
    }

    // Moves from a wrapping copy page to the real page it mirrors
    private void jumpIfEdge(int position) {
        cancelPendingJump();
        // Example with three real items: the count is 5 and last is 4, so position 0 jumps to 3,
        // the real last item, and position 4 jumps to 1.
        int last = pager.getAdapter().getCount() - 1;
        if (position == 0) {
            pager.setCurrentItem(last - 1, false);
        } else if (position == last) {
            pager.setCurrentItem(1, false);
        }
    }
}
