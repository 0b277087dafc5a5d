/*
 * Shows a full-screen contact-support dialog with a toolbar, an avatar and a greeting built from
 * the member's first name, plus buttons that hand off to a dialer or an email app. onCreateDialog
 * removes the title and background. onViewCreated binds and fills the views. onStart stretches the
 * window to the whole screen. The phone and email come from configurationClient.support(); the
 * name comes from meRepo.getMe().
 */
package com.prilelin.features.support;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.reusable.RevealDialogFragment;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.util.DimensionUtils;

import javax.inject.Inject;

public class SupportDialogFragment extends RevealDialogFragment implements LifecycleTarget {
    public static final String TAG = SupportDialogFragment.class.getSimpleName();
    /**
     * The toolbar id comes from com.prilelin.mvi.R, while the other ids come from com.prilelin.R;
     * the binding class resolves them the same way.
     */
    @BindView(com.prilelin.mvi.R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.image_member_avatar) ImageView avatar;
    @BindView(R.id.text_member_greeting) TextView greeting;
    @Inject ConfigurationClient configurationClient;
    @Inject SessionRepository meRepo;

    public static SupportDialogFragment newInstance() {
        return new SupportDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.requestFeature must run before content is added to the window, which is why it is
        // called here and not after the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.support_dialog_fragment, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every line below uses the bound toolbar, avatar and
        // greeting fields.
        ButterKnife.bind(this, view);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_light_24dp);
        toolbar.setNavigationOnClickListener(v -> SupportDialogFragment.this.dismiss());
        toolbar.inflateMenu(R.menu.support);
        toolbar.setTitle(R.string.contact_support);
        toolbar.setOnMenuItemClickListener(item -> {
            // Returning false leaves other menu items unhandled; only the support item closes the
            // dialog.
            if (item.getItemId() != R.id.support) return false;

            dismiss();
            return true;
        });

        avatar.setImageResource(R.drawable.adrienne_avatar_3_x);
        String firstName = meRepo.getMe().getFirstName();
        greeting.setText(getString(R.string.contact_support_greeting, firstName));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then the resize
        // is skipped; MATCH_PARENT in both directions makes the window fill the screen.
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected Point getAnimationCenter(View animationSource) {
        // x is 16dp in from the right edge and y is 16dp below the top. With right 300 and 16dp
        // = 48px, x = 252 and y = top + 48.
        return new Point(animationSource.getRight() - Math.round(DimensionUtils.dpToPx(16)),
                animationSource.getTop() + Math.round(DimensionUtils.dpToPx(16)));
    }

    @OnClick(R.id.background) void onBackgroundClicks() {
        dismiss();
    }
    
    @OnClick(R.id.button_action_call) void onCallClicks() {
        String number = configurationClient.support().getSupportPhone();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        // ACTION_DIAL only fills in the dialer; the chooser asks the user which dialer app to use.
        startActivity(Intent.createChooser(callIntent, getString(R.string.contact_support_call_chooser)));
    }

    @OnClick(R.id.button_action_email) void onEmailClicks() {
        String email = configurationClient.support().getSupportEmail();
        // Device and OS strings for the email body, for example brand "abc" and product "def" give
        // "abc (def)", and release "9" with SDK 28 gives "9 (28)".
        String device = Build.BRAND + " (" + Build.PRODUCT + ")";
        String androidVersion = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        // The address is in both the mailto URI and EXTRA_EMAIL, so mail apps that read only one
        // of them still fill in the recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_support_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.contact_support_email_body, device, androidVersion, "5.13.0"));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_support_email_chooser)));
    }
}
