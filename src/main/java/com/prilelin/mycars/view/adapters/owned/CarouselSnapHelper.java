/*
 * Snaps a horizontal carousel so the card nearest the middle of the RecyclerView ends up centred.
 * findSnapView picks that card, and calculateDistanceToFinalSnap gives how far to scroll it to the
 * centre. findTargetSnapPosition turns fling velocity into a number of items to move from that
 * card. Only CardView children count as snap candidates in findSnapView, so spacer items are never
 * picked there. One horizontal OrientationHelper is created lazily and reused for every later
 * call, tied to the first layout manager passed in.
 */
package com.prilelin.mycars.view.adapters.owned;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public final class CarouselSnapHelper extends SnapHelper {

    public static final Companion Companion = new Companion();

    /**
     * Cached on first use by getOrientationHelper and never rebuilt, even if a different layout
     * manager is passed later.
     */
    private OrientationHelper orientationHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        // Only the x distance is returned, and y is always 0. A positive value means the card's
        // centre is past the container centre, so scrolling forward by that much centres it.
        return new int[]{
                distanceToCenter(
                        layoutManager,
                        targetView,
                        getOrientationHelper(layoutManager)),
                0
        };
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Without a ScrollVectorProvider the layout direction cannot be read, so no fling target
        // is chosen.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View closestView = findSnapView(layoutManager);
        if (closestView == null) {
            return RecyclerView.NO_POSITION;
        }

        int centerClosestPosition = layoutManager.getPosition(closestView);
        if (centerClosestPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item gives the layout direction. A negative x means items run
        // right to left, so the item delta is negated.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }

        OrientationHelper orientationHelper = getOrientationHelper(layoutManager);
        // velocityY is passed as 0, so only horizontal fling distance counts.
        int deltaPosition = calculateSnapDistance(layoutManager, orientationHelper, velocityX, 0);
        if (vectorForEnd.x < 0) {
            deltaPosition = -deltaPosition;
        }

        // A fling too short to cover half an item rounds to no move, and NO_POSITION is returned
        // rather than the current card.
        if (deltaPosition == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Clamped to valid positions. For example, centre item 3 with delta -5 gives -2, which is
        // clamped to 0; with 7 items, delta +5 gives 8, which is clamped to 6.
        int targetPosition = centerClosestPosition + deltaPosition;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition >= itemCount) {
            targetPosition = itemCount - 1;
        }
        return targetPosition;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager, getOrientationHelper(layoutManager));
    }

    private int distanceToCenter(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView,
            OrientationHelper helper) {
        // Centres use decorated bounds, so item decorations count as part of the child.
        int childCenter =
                helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter;
        // With clipToPadding the centre is the middle of the padded area; for example, start 16
        // and total space 1000 give 516. Otherwise it is half of the full end.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    private int calculateSnapDistance(
            RecyclerView.LayoutManager layoutManager,
            OrientationHelper helper,
            int velocityX,
            int velocityY) {
        // calculateScrollDistance, from SnapHelper, turns the fling velocity into the pixel
        // distance the fling would travel on each axis.
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = getAverageItemSpan(layoutManager, helper);
        if (distancePerChild <= 0) {
            return 0;
        }
        // The axis with the larger magnitude wins. Here y is always 0, so x is used unless it is
        // 0.
        int distance =
                Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
        // For example, 1500 px over 300 px per item gives 5 items.
        return Math.round(distance / distancePerChild);
    }

    // Only CardView children (the vehicle cards) are snap candidates; spacers are skipped.
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestView = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        // Ties keep the earlier child, because only a strictly smaller distance replaces the
        // current pick.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            if (child instanceof CardView) {
                int childCenter =
                        helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
                int absDistance = Math.abs(childCenter - center);
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestView = child;
                }
            }
        }
        // Null when no attached child is a CardView.
        return closestView;
    }

    /**
     * Estimates pixels per adapter position from the attached children with the lowest and highest
     * positions; for example, positions 2 to 5 spanning 1200 px give 300 px each. Unlike
     * findCenterView, spacers count here. It returns 1 when there are no children, no child has a
     * position, or the span is zero, so the caller never divides by zero.
     */
    private float getAverageItemSpan(
            RecyclerView.LayoutManager layoutManager,
            OrientationHelper helper) {
        View leftChild = null;
        View rightChild = null;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return 1;
        }

        int firstChildPosition = Integer.MAX_VALUE;
        int lastChildPosition = Integer.MIN_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int position = layoutManager.getPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position < firstChildPosition) {
                firstChildPosition = position;
                leftChild = child;
            }
            if (position > lastChildPosition) {
                lastChildPosition = position;
                rightChild = child;
            }
        }

        if (leftChild == null || rightChild == null) {
            return 1;
        }

        // min and max cover the case where the lowest-position child is not the leftmost one, as
        // in a reversed layout.
        int start = Math.min(helper.getDecoratedStart(leftChild), helper.getDecoratedStart(rightChild));
        int end = Math.max(helper.getDecoratedEnd(leftChild), helper.getDecoratedEnd(rightChild));
        int visibleSpan = end - start;

        if (visibleSpan == 0) {
            return 1;
        }

        int itemSpan = lastChildPosition - firstChildPosition + 1;
        return visibleSpan * 1f / itemSpan;
    }

    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
