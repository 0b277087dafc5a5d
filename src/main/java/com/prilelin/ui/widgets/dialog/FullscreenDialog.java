/*
 * Shows a paged walkthrough in which each ViewPager page pairs one icon, title and content string
 * by index, and a single button either moves forward or, on the last page, runs the finish
 * callback and dismisses. The mask constructor fills in defaults and turns resource ids into
 * drawables and strings, then delegates to the main constructor. That constructor inflates the
 * layout, attaches the inner Adapter to the pager, and routes the button and back press into it.
 * The Adapter reads the outer lists and views, so page count, labels and navigation all follow the
 * icons list and the pager's current item.
 */
package com.prilelin.ui.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline3TextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lombok.Getter;

/**
 * Pages of icons, titles and contents shown in a view pager, with a button
 * that moves to the next page and finishes on the last one.
 */
final public class FullscreenDialog extends BaseDialog {
    // Drawables
    @NonNull @Getter private final List<Drawable> icons;
    // Strings
    @NonNull @Getter private final List<String> titles;
    /**
     * Like titles, this list is read by position when a page is built, so it needs at least as
     * many entries as icons; a shorter list throws IndexOutOfBoundsException for the missing page.
     */
    @NonNull @Getter private final List<String> contents;
    /**
     * Label shown on every page except the last; setPrimaryItem switches between this and
     * finishText.
     */
    @NonNull @Getter private final String navigateText;
    @NonNull @Getter private final String finishText;
    // Views
    @NotNull private final ViewPager viewPager;
    /**
     * Bound to the pager only when there is more than one page.
     */
    @NotNull private final TabLayout indicator;
    @NotNull private final AppCompatTextView button;
    /**
     * Holds the navigation logic; both the button and back press go through it.
     */
    @NotNull private final Adapter adapter;

    // Fills in the defaults for the arguments whose bit is set in mask
    public FullscreenDialog(@NonNull Context context,
                            @Nullable @DrawableRes List<Integer> iconIds,
                            @Nullable List<? extends Drawable> icons,
                            @Nullable @StringRes List<Integer> titleIds,
                            @Nullable List<String> titles,
                            @Nullable @StringRes List<Integer> contentIds,
                            @Nullable List<String> contents,
                            @StringRes Integer navigateTextRes,
                            @Nullable String navigateText,
                            @StringRes Integer finishTextRes,
                            @Nullable String finishText,
                            @Nullable Function0<Unit> dismissCallback,
                            @Nullable Function0<Unit> onFinish,
                            boolean cancelable,
                            int mask,
                            @Nullable DefaultConstructorMarker marker) {
        // Each set bit selects a default. Bit 2 nulls iconIds and bit 4 builds icons from iconIds;
        // 8/0x10 and 0x20/0x40 do the same for titles and contents; 0x80/0x100 and 0x200/0x400 do
        // it for the button labels using default string resources; 0x800 and 0x1000 null the
        // callbacks; 0x2000 forces cancelable to false. For example, mask 0x180 swaps in
        // R.string.dialog_default_navigate and reads navigateText from it, ignoring the string
        // passed in.
        this(context,
             (mask & 2) != 0 ? null : iconIds,
             resolveDrawables(context, (mask & 2) != 0 ? null : iconIds, icons, (mask & 4) != 0),
             (mask & 8) != 0 ? null : titleIds,
             resolveStrings(context, (mask & 8) != 0 ? null : titleIds, titles, (mask & 0x10) != 0),
             (mask & 0x20) != 0 ? null : contentIds,
             resolveStrings(context, (mask & 0x20) != 0 ? null : contentIds, contents, (mask & 0x40) != 0),
             (mask & 0x80) != 0 ? Integer.valueOf(R.string.dialog_default_navigate) : navigateTextRes,
             resolveText(context,
                         (mask & 0x80) != 0 ? Integer.valueOf(R.string.dialog_default_navigate) : navigateTextRes,
                         navigateText,
                         (mask & 0x100) != 0)
             ,
             (mask & 0x200) != 0 ? Integer.valueOf(R.string.dialog_default_finish) : finishTextRes,
             resolveText(context,
                         (mask & 0x200) != 0 ? Integer.valueOf(R.string.dialog_default_finish) : finishTextRes,
                         finishText,
                         (mask & 0x400) != 0),
             (mask & 0x800) != 0 ? null : dismissCallback,
             (mask & 0x1000) != 0 ? null : onFinish,
             (mask & 0x2000) != 0 ? false : cancelable);
    }

    private static List<? extends Drawable> resolveDrawables(Context context,
                                                             List<Integer> ids,
                                                             List<? extends Drawable> icons,
                                                             boolean fromRes) {
        // When the bit is clear, the caller's drawables are returned as given and ids is not read.
        if (!fromRes) {
            return icons;
        }
        // Keeps the order of ids, so icon i lines up with title i and content i when those are
        // built the same way.
        List<Drawable> drawables = new ArrayList<>(ids.size());
        for (Integer id : ids) {
            drawables.add(context.getDrawable(id));
        }
        return drawables;
    }

    private static List<String> resolveStrings(Context context, List<Integer> ids, List<String> values, boolean fromRes) {
        if (!fromRes) {
            return values;
        }
        List<String> strings = new ArrayList<>(ids.size());
        for (Integer id : ids) {
            strings.add(context.getString(id));
        }
        return strings;
    }

    /**
     * Whenever fromRes is set, the resource lookup wins over the passed text.
     */
    private static String resolveText(Context context, Integer id, String text, boolean fromRes) {
        return fromRes ? context.getString(id) : text;
    }

    /**
     * Create a full screen navigation dialog.
     *
     * @param context       the android context
     * @param icons         the icon resources to the images
     * @param titles        the titles for the dialog
     * @param contents      the contents for the dialog
     * @param navigateText  the button text for navigation (if not final)
     * @param finishText    the button text when on the final dialog page
     * @param onFinish      invoked when the button is pressed on the final page
     */
    public FullscreenDialog(@NonNull Context context,
                            @Nullable List<Integer> iconIds,
                            @NonNull List<? extends Drawable> icons,
                            @Nullable @StringRes List<Integer> titleIds,
                            @NonNull List<String> titles,
                            @Nullable @StringRes List<Integer> contentIds,
                            @NonNull List<String> contents,
                            @StringRes Integer navigateTextRes,
                            @NonNull String navigateText,
                            @StringRes Integer finishTextRes,
                            @NonNull String finishText,
                            @Nullable Function0<Unit> dismissCallback,
                            @Nullable Function0<Unit> onFinish,
                            boolean cancelable
                           ) {
        // The layout id, cancelable flag and dismiss callback go to BaseDialog; the findView calls
        // below look up ids in R.layout.dialog_fullscreen.
        super(context,
              R.layout.dialog_fullscreen,
              cancelable,
              dismissCallback,
              false,
              R.drawable.dialog_background_fullscreen,
              16,
              null);
        // Unchecked cast from the wildcard type; the list reference is stored as given.
        this.icons = (List<Drawable>) icons;
        this.titles = titles;
        this.contents = contents;
        this.navigateText = navigateText;
        this.finishText = finishText;

        // Render
        viewPager = findView(R.id.viewPager);
        indicator = findView(R.id.indicator);
        button = findView(R.id.button);
        // Created before it is set on the pager and before the button listener that calls into it.
        adapter = new Adapter(context, onFinish);
        viewPager.setAdapter(adapter);
        // Uses the same size that getCount reports as the page count.
        if (this.getIcons().size() > 1) {
            indicator.setupWithViewPager(viewPager);
        }
        // Each tap either advances one page or finishes; see Adapter.next.
        button.setOnClickListener(v -> adapter.next());
    }

    /**
     * Back steps to the previous page instead of closing, and dismisses only from the first page.
     */
    @Override protected void onBackPressed() {
        adapter.previous();
    }

    /**
     * Each page object is its own view: instantiateItem returns the inflated view as the key,
     * destroyItem removes that view, and isViewFromObject compares by equals.
     */
    private final class Adapter extends PagerAdapter {
        final LayoutInflater inflater;
        final Function0<Unit> onFinish;

        Adapter(Context context, @Nullable Function0<Unit> onFinish) {
            this.inflater = LayoutInflater.from(context);
            this.onFinish = onFinish;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added to the container by hand, because a
            // PagerAdapter must add its own page view.
            View v = inflater.inflate(R.layout.dialog_fullscreen_content, container, false);
            ((AppCompatImageView) v.findViewById(R.id.icon)).setImageDrawable(getIcons().get(position));
            ((Headline3TextView) v.findViewById(R.id.title)).setText(getTitles().get(position));
            ((Body1TextView) v.findViewById(R.id.content)).setText(getContents().get(position));
            container.addView(v);
            return v;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view.equals((View) object);
        }

        /**
         * Counts icons only, so titles and contents must cover the same positions.
         */
        @Override public int getCount() {
            return getIcons().size();
        }

        /**
         * Reads the pager's current item, not position. With three icons and current item 2,
         * isLastPage is true and the label becomes finishText.
         */
        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (isLastPage()) {
                button.setText(getFinishText());
            } else {
                button.setText(getNavigateText());
            }
        }

        /**
         * On the last page, onFinish runs before dismiss, so it sees the dialog still open; on any
         * other page this advances by exactly one.
         */
        public void next() {
            if (isLastPage()) {
                Function0<Unit> callback = onFinish;
                if (callback != null) {
                    callback.invoke();
                }
                dismiss();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }

        /**
         * Mirrors next: from page 0 it dismisses without calling onFinish.
         */
        public void previous() {
            if (isFirstPage()) {
                dismiss();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }

        /**
         * Compares against getCount() - 1; with four pages the last index is 3.
         */
        private boolean isLastPage() {
            return viewPager.getCurrentItem() == getCount() - 1;
        }

        private boolean isFirstPage() {
            return viewPager.getCurrentItem() == 0;
        }
    }
}
