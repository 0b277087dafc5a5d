/*
 * A full overlay that shows a spinning progress view, then a success or failure icon, with status
 * text in a TextSwitcher that slides between messages, plus an optional headline and close button.
 * It starts GONE; making it visible starts the rotation and hiding it stops it, both through
 * onVisibilityChanged. hideOverlay resets the icons and text so the next showing begins in the
 * progress state, and calls the close listener only for user-initiated closes. setOverlayMode
 * recolors the text and background for the dark or light themes.
 */
package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.content.res.Resources;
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

import com.prilelin.ui.R;

@Deprecated
public class LoadingOverlay extends RelativeLayout
{
	private RelativeLayout overlayContainer;
	private ImageButton closeButton;
	private View progressBar;
	private ImageView successIcon;
	private ImageView failureIcon;
	private TextSwitcher textSwitcher;
	private TextView textView1;
	private TextView textView2;
	private TextView headline;

	private Context context;
	/**
	 * Text restored by resetState; setText assigns it only while it is null, and hideOverlay sets
	 * it to an empty string.
	 */
	private String currentText;
	private Animation zoomInAnimation;
	private Animation spinInAnimation;
	private Animation rotateAnimation;
	private CloseListener closeListener;

	public LoadingOverlay(Context context)
	{
		super(context);
		initViews(context);
	}

	public LoadingOverlay(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public LoadingOverlay(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews(context);
	}

	@Override
	protected void onVisibilityChanged(@NonNull View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);

		// Visibility changes of ancestors also arrive here, so only changes of this view itself
		// start or stop the spinner.
		if (changedView == this)
		{
			if (visibility == View.VISIBLE)
			{
				startRotation();
			}
			else
			{
				// progressBar is null until initViews has assigned it, so the guard covers any
				// call made before that point.
				if (progressBar != null)
				{
					progressBar.clearAnimation();
				}
			}
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		zoomInAnimation.setAnimationListener(null);
		spinInAnimation.setAnimationListener(null);
		rotateAnimation.setAnimationListener(null);
	}

	/**
	 * Sets current status text.
	 *
	 * @param text - string to display
	 */
	public void setText(String text)
	{
		// Equal text skips setText, so repeating the same message does not replay the slide
		// animation.
		if (!((TextView)textSwitcher.getCurrentView()).getText().toString().equals(text))
		{
			this.textSwitcher.setText(text);
		}

		if (currentText == null)
		{
			currentText = text;
		}
	}

	public void resetState()
	{
		progressBar.setVisibility(VISIBLE);
		successIcon.setVisibility(INVISIBLE);
		failureIcon.setVisibility(INVISIBLE);

		Animation tempInAnimation = textSwitcher.getInAnimation();
		Animation tempOutAnimation = textSwitcher.getOutAnimation();

		// Swapping in the nothing animations before setText makes the restore instant, and the
		// saved animations are put back afterwards so later text changes slide again.
		textSwitcher.setInAnimation(context, R.anim.nothing);
		textSwitcher.setOutAnimation(context, R.anim.nothing);
		setText(currentText);

		textSwitcher.setInAnimation(tempInAnimation);
		textSwitcher.setOutAnimation(tempOutAnimation);
	}

	/**
	 * Hides overlay
	 */
	public void hideOverlay(boolean userAction)
	{
		// Going GONE first triggers onVisibilityChanged, which clears the spinner's animation
		// before the state is reset.
		setVisibility(View.GONE);
		// Don't forget to reset the text
		currentText = "";
		resetState();

		// The close button passes true; calls with false hide the overlay without notifying the
		// listener.
		if (userAction && closeListener != null)
		{
			closeListener.onClose();
		}
	}

	public void setOnCloseListener(CloseListener closeListener)
	{
		this.closeListener = closeListener;
	}

	public void setOverlayMode(@NonNull OverlayMode overlayMode)
	{
		Resources resources = getResources();
		int headlineColor, textColor, backgroundColor;

		switch (overlayMode)
		{
			case LIGHT:
				headlineColor = resources.getColor(R.color.blinker_grey_slate);
				textColor = resources.getColor(R.color.blinker_grey_cool);
				backgroundColor = resources.getColor(R.color.white);
				break;
			case LIGHT_TRANSLUCENT:
				headlineColor = resources.getColor(R.color.blinker_grey_slate);
				textColor = resources.getColor(R.color.blinker_grey_cool);
				backgroundColor = resources.getColor(R.color.white_translucent);
				break;
			case DARK:
			// Any mode not listed above falls through to the dark colors.
			default:
				headlineColor = resources.getColor(R.color.white);
				textColor = resources.getColor(R.color.white);
				backgroundColor = resources.getColor(R.color.black_translucent);
				break;
		}

		headline.setTextColor(headlineColor);
		textView1.setTextColor(textColor);
		textView2.setTextColor(textColor);
		overlayContainer.setBackgroundColor(backgroundColor);
	}

	/** Enables or disables close button. */
	public void setCloseButtonState(boolean enabled)
	{
		// Hiding also disables the button, and GONE removes its layout space as well.
		closeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
		closeButton.setEnabled(enabled);
	}

	public void setHeadlineVisibility(int visibility)
	{
		headline.setVisibility(visibility);
	}

	public void setHeadlineText(@NonNull String headlineText)
	{
		headline.setText(headlineText);
	}

	private void initViews(Context c)
	{
		this.context = c;

		inflate(c, R.layout.view_loading_overlay, this);

		overlayContainer = (RelativeLayout)findViewById(R.id.loading_overlay);
		closeButton = (ImageButton)findViewById(R.id.close_button);
		progressBar = findViewById(R.id.progress_bar);
		successIcon = (ImageView)findViewById(R.id.success_icon);
		failureIcon = (ImageView)findViewById(R.id.failure_icon);
		headline = (TextView)findViewById(R.id.headline);
		textSwitcher = (TextSwitcher)findViewById(R.id.text);
		textView1 = (TextView)findViewById(R.id.text_view_1);
		textView2 = (TextView)findViewById(R.id.text_view_2);

		closeButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				hideOverlay(true);
			}
		});
		textSwitcher.setInAnimation(c, R.anim.slide_in_fade_in_left);
		textSwitcher.setOutAnimation(c, R.anim.slide_out_fade_out_left);

		zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
		spinInAnimation = AnimationUtils.loadAnimation(context, R.anim.spin_in);
		rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
		// Starting GONE means the overlay appears only after an explicit setVisibility(VISIBLE),
		// which also starts the rotation.
		setVisibility(View.GONE);
	}

	private void startRotation()
	{
		// A rotation that is already attached is left alone, so repeated VISIBLE changes don't
		// restart it.
		if (progressBar.getAnimation() == null)
		{
			progressBar.startAnimation(rotateAnimation);
		}
	}

	/**
	 * Animates success
	 */
	public void showSuccess()
	{
		// The rotation is cleared before the progress view is hidden so it does not keep running
		// while invisible.
		progressBar.clearAnimation();

		progressBar.setVisibility(View.INVISIBLE);
		failureIcon.setVisibility(View.INVISIBLE);
		successIcon.setVisibility(View.VISIBLE);
		successIcon.startAnimation(zoomInAnimation);
	}

	/**
	 * Animates failure
	 */
	public void showFailure()
	{
		// Animates failure and allows close button to be available to users
		setCloseButtonState(true);

		progressBar.clearAnimation();

		progressBar.setVisibility(View.INVISIBLE);
		failureIcon.setVisibility(View.VISIBLE);
		failureIcon.startAnimation(spinInAnimation);
		successIcon.setVisibility(View.INVISIBLE);
	}

	public enum OverlayMode
	{
		DARK, LIGHT, LIGHT_TRANSLUCENT
	}

	public interface CloseListener
	{
		void onClose();
	}
}
