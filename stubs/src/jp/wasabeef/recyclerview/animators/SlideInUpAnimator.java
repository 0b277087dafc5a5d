// Stand-in for recyclerview-animators 2.x' SlideInUpAnimator (jp.wasabeef, 2.x not served), written from the app's callers: added items slide up as they fade in.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

public class SlideInUpAnimator extends DefaultItemAnimator {
    private final Interpolator interpolator;

    public SlideInUpAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateAdd(holder); // ends the holder's running animations, so it goes first
        View view = holder.itemView;
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setInterpolator(interpolator).setDuration(getAddDuration()).start();
        return pending;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        item.itemView.setTranslationY(0); // an add ended early stays in its place
    }
}
