/*
 * Shows a loading state (a rotating progress view, a headline and a TextSwitcher message) and ends
 * it with a success or failure icon animation. It inflates and binds in initView, starts hidden
 * and spins whenever it becomes visible. The show*Animation methods return RxJava 1 streams that
 * emit the first END animation event on the main thread and stop early once the view leaves its
 * window. Closing hides the overlay, resets icons and text, and may call the OnCloseListener.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class LoadingOverlay extends RelativeLayout {
    /**
     * Only the emission of this value into detachSubject matters, not the number itself.
     */
    private final int initialValue = 0;
    /**
     * Holds the latest detach signal; streams composed with createTransformer end on its next
     * emission.
     */
    private final BehaviorSubject<Integer> detachSubject = BehaviorSubject.create();

    @BindView(com.prilelin.mvi.R.id.loading_overlay)
    RelativeLayout rootView;
    @BindView(R.id.close_button)
    ImageButton closeButton;
    @BindView(R.id.progress_bar)
    View progressBar;
    @BindView(R.id.success_icon)
    ImageView successIcon;
    @BindView(R.id.failure_icon)
    ImageView failureIcon;
    @BindView(R.id.headline)
    TextView headline;
    @BindView(com.prilelin.api.R.id.text)
    TextSwitcher text;
    @BindView(R.id.text_view_1)
    TextView text1;
    @BindView(R.id.text_view_2)
    TextView text2;

    private String currentText;
    private Context context;
    private Animation failureAnimation;
    private Animation successAnimation;
    private OnCloseListener closeListener;

    // Ends the wrapped stream once the view is detached from its window.
    final class TakeUntilTransformer<T> implements Observable.Transformer<T, T> {
        @Override
        public Observable<T> call(Observable<T> observable) {
            // Deferred so the check runs at subscription: after an earlier detach the subject
            // still replays that old value, so skip(1) waits for the next detach instead of ending
            // the stream at once.
            return observable.takeUntil(Observable.defer(
                    () -> detachSubject.hasValue() ? detachSubject.skip(1) : detachSubject));
        }
    }

    protected final <T> Observable.Transformer<T, T> createTransformer() {
        return new TakeUntilTransformer<>();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this) {
            if (visibility == VISIBLE) {
                startSpinner();
            } else {
                // progressBar is null until binding assigns it and after unbind clears it.
                if (progressBar != null) {
                    progressBar.clearAnimation();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachSubject.onNext(initialValue);
    }

    public void setText(String newText) {
        // Comparing against the switcher's visible child avoids running the slide animation when
        // the text is unchanged.
        String oldText = ((TextView) text.getCurrentView()).getText().toString();
        if (!oldText.equals(newText)) {
            text.setText(newText);
        }
        // currentText records the first text only; once dismiss sets it to an empty string, later
        // calls no longer update it, and resetViews restores whatever it holds.
        if (currentText == null) {
            currentText = newText;
        }
    }

    public void showSuccess() {
        // Errors, such as first() finding no END event before detach ends the stream, are only
        // printed.
        showSuccessAnimation()
                .subscribe(LoadingOverlay::onSuccessEvent, Throwable::printStackTrace);
    }

    public void showFailure() {
        showFailureAnimation()
                .subscribe(LoadingOverlay::onFailureEvent, Throwable::printStackTrace);
    }

    public void resetViews() {
        progressBar.setVisibility(VISIBLE);
        successIcon.setVisibility(INVISIBLE);
        failureIcon.setVisibility(INVISIBLE);

        // Swapping in the nothing animations lets the stored text return without sliding, after
        // which the slide_in_left and slide_out_left pair replaces the pair set in initView.
        text.setInAnimation(context, R.anim.nothing);
        text.setOutAnimation(context, R.anim.nothing);
        setText(currentText);
        text.setInAnimation(context, R.anim.slide_in_left);
        text.setOutAnimation(context, R.anim.slide_out_left);
    }

    public void dismiss(boolean removeListener) {
        setVisibility(GONE);
        // Clearing the stored text before resetViews leaves the switcher empty for the next
        // showing.
        currentText = "";
        resetViews();

        // The listener is called only when removeListener is true and a listener is set; the close
        // button passes true.
        if (removeListener && closeListener != null) {
            closeListener.onClose();
        }
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        dismiss(true);
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setCloseButtonState(boolean visible) {
        // Hiding also disables the button, and showing enables it.
        closeButton.setVisibility(visible ? VISIBLE : GONE);
        closeButton.setEnabled(visible);
    }

    public void setHeadlineVisibility(int visibility) {
        headline.setVisibility(visibility);
    }

    public void setHeadlineText(String text) {
        headline.setText(text);
    }

    public LoadingOverlay(Context context) {
        super(context);
        initView(context);
    }

    public LoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Inflates into this view, then binds; the binding throws if any required id is absent
        // from view_loading_overlay.
        inflate(context, R.layout.view_loading_overlay, this);

        ButterKnife.bind(this);

        text.setInAnimation(context, R.anim.slide_in_fade_in_left);
        text.setOutAnimation(context, R.anim.slide_out_fade_out_left);
        successAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        failureAnimation = AnimationUtils.loadAnimation(context, R.anim.spin_in);
        // Because the overlay starts hidden, making it visible later starts the spinner through
        // onVisibilityChanged.
        setVisibility(GONE);
    }

    public interface OnCloseListener {
        void onClose();
    }

    public static class Builder {
        private final Context context;
        private int headlineVisibility;
        private boolean closeButtonEnabled;
        private OnCloseListener closeListener = null;

        public Builder(Context context) {
            this.context = context;
            headlineVisibility = View.GONE;
            closeButtonEnabled = true;
        }

        public Builder setHeadlineVisibility(int visibility) {
            this.headlineVisibility = visibility;
            return this;
        }

        public Builder setCloseButtonEnabled(boolean enable) {
            this.closeButtonEnabled = enable;
            return this;
        }

        public Builder setCloseListener(OnCloseListener listener) {
            this.closeListener = listener;
            return this;
        }


        public LoadingOverlay build() {
            LoadingOverlay overlay = new LoadingOverlay(context);
            overlay.setCloseButtonState(closeButtonEnabled);
            overlay.setHeadlineVisibility(headlineVisibility);
            overlay.setOnCloseListener(closeListener);
            return overlay;
        }

    }

    private void startSpinner() {
        // Skips reloading the rotate animation when one is already attached, so repeated
        // visibility changes don't restart the spin.
        if (progressBar.getAnimation() == null) {
            progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
        }
    }

    public Observable<com.prilelin.animation.AnimationEvent> showSuccessAnimation() {
        progressBar.clearAnimation();
        progressBar.setVisibility(INVISIBLE);
        successIcon.setVisibility(VISIBLE);
        // Converts the RxJava 2 event stream of successAnimation on successIcon to RxJava 1 with
        // DROP backpressure, keeps END events, stops at detach, and delivers the first END on the
        // main thread before completing.
        return RxJavaInterop.toV1Observable(com.prilelin.animation.AnimationEvents.observeEvents(successAnimation, successIcon), BackpressureStrategy.DROP)
                        .filter(LoadingOverlay::isSuccessEnd)
                        .compose(createTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .first();
    }

    private static Boolean isSuccessEnd(com.prilelin.animation.AnimationEvent next) {
        return (next.getKind() == com.prilelin.animation.AnimationEvent.AnimationEventKind.END);
    }

    public Observable<com.prilelin.animation.AnimationEvent> showFailureAnimation() {
        // Failure also shows and enables the close button; the rest mirrors showSuccessAnimation
        // with failureAnimation and failureIcon.
        setCloseButtonState(true);
        progressBar.clearAnimation();
        progressBar.setVisibility(INVISIBLE);
        failureIcon.setVisibility(VISIBLE);
        return RxJavaInterop.toV1Observable(com.prilelin.animation.AnimationEvents.observeEvents(failureAnimation, failureIcon), BackpressureStrategy.DROP)
                        .filter(LoadingOverlay::isFailureEnd)
                        .compose(createTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .first();

    }

    /**
     * Left empty, so showSuccess and showFailure ignore the END event they receive.
     */
    private static void onSuccessEvent(com.prilelin.animation.AnimationEvent next) {
    }

    private static void onFailureEvent(com.prilelin.animation.AnimationEvent next) {
    }

    private static Boolean isFailureEnd(com.prilelin.animation.AnimationEvent next) {
        return (next.getKind() == com.prilelin.animation.AnimationEvent.AnimationEventKind.END);
    }
}
