/*
 * Shows a grid or list of car brands in a RecyclerView, each row displaying a logo when one exists
 * for the brand's make, or the brand name as text when it does not. The owner replaces the whole
 * list through setBrands, which diffs it against the current list so only changed rows are
 * rebound. Each view holder reads the list back through getBrands when clicked, so the list and
 * the holder's adapter position must agree at click time. A click records an analytics event and
 * opens the shop details screen with a search request filtered to that brand. The static companion
 * maps each make to its logo drawable, and bind relies on its null result to choose the text
 * fallback.
 */
package com.prilelin.features.main.shop.brands;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.shop.ShopEvents;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.features.main.shop.details.ShopDetailsActivity;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.DiffCallback;
import com.prilelin.ui.widgets.AspectRatioImageView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.prilelin.ui.widgets.text.Headline6TextView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class BrandsAdapter extends BaseRecyclerAdapter<BrandsAdapter.BrandViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is drawn until setBrands is
     * first called.
     */
    private List<ShopBrand> brands = CollectionsKt.emptyList();
    /**
     * Package-private rather than private because the inner view holder's click listener reads it
     * to send the brand-selected event.
     */
    final AnalyticsTracker analyticsHub;

    /**
     * One shared, stateless instance whose only job is the make-to-logo lookup used by every
     * holder's bind.
     */
    public static final Companion companion = new Companion();

    public BrandsAdapter(Context context, AnalyticsTracker analyticsHub) {
        super(context);
        this.analyticsHub = analyticsHub;
    }

    public final List<ShopBrand> getBrands() {
        return brands;
    }

    public final void setBrands(List<ShopBrand> value) {
        // The diff must be computed against the old list before the field is overwritten, since
        // the callback needs both lists; it runs synchronously on the calling thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(brands, value));
        brands = value;
        // Dispatching after the assignment matters: the notify calls make RecyclerView query
        // getItemCount and onBindViewHolder, which must already see the new list or positions
        // would index the old one.
        diffResult.dispatchUpdatesTo((RecyclerView.Adapter) this);
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView while leaving it to RecyclerView to attach the view itself.
        View view = inflater.inflate(R.layout.view_holder_shop_brand, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.bind(brands.get(position));
    }

    @Override
    public void onViewRecycled(BrandViewHolder holder) {
        // Clears the row before handing it back, so a reused holder never briefly shows the
        // previous brand's logo or name.
        holder.unbind();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Inner (non-static) class so the click listener can reach the adapter's current list and
     * tracker.
     */
    public final class BrandViewHolder extends RecyclerView.ViewHolder {

        /**
         * One listener per holder, attached once in the constructor, rather than a new one per
         * bind.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            public final void onClick(View it) {
                // The position is read at click time, not captured during bind, so rows moved by a
                // later diff still open the brand they now show.
                ShopBrand brand = BrandsAdapter.this.getBrands().get(getAdapterPosition());
                Context context = it.getContext();
                String keyword = brand.getBrandName();
                // Builds a search filtered only by this brand: its param name goes in as a
                // one-element list in the fifth argument and every other argument is null.
                ShopSearchRequest request = new ShopSearchRequest(null, null, null, null, CollectionsKt.listOf(brand.getParamName()), null, null, null, null);
                // The event is tracked before the activity starts, so it is recorded even if
                // launching the screen fails.
                analyticsHub.track(ShopEvents.INSTANCE.brandSelected(brand.getBrandName()));
                ShopDetailsActivity.Companion companion = ShopDetailsActivity.Companion;
                // The brand's display name doubles as the keyword shown on the details screen, and
                // no deep action is requested.
                context.startActivity(companion.createIntent(context, keyword, ShopDetailsActivity.DeepAction.None, request));
            }
        };

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getFallbackText() {
            return this.fallbackText;
        }

        /**
         * Looked up once in the constructor; bind and unbind look the same views up again through
         * itemView instead.
         */
        private final ImageView image;
        private final TextView title;
        private final TextView fallbackText;

        /**
         * Sets exactly one of logo or fallback text plus the title; it relies on unbind having
         * cleared the other one from any previous brand.
         */
        public final void bind(ShopBrand brand) {
            Integer res = BrandsAdapter.companion.getDrawableRes(brand);
            // Example: a Chevrolet brand gets R.drawable.chevy and only the image is set, while an
            // Unknown make yields null and the brand name goes into the fallback text instead.
            if(res != null) {
                int drawableRes = ((Number)res).intValue();
                View view = this.itemView;
                ((AspectRatioImageView) view.findViewById(R.id.image)).setImageResource(drawableRes);
            } else {
                // No logo for this make: show the brand name instead
                View view = this.itemView;
                ((Headline4TextView)view.findViewById(R.id.fallbackText)).setText(brand.getBrandName());
            }

            // The title always shows the brand name, whichever branch drew the logo area.
            View view = this.itemView;
            ((Headline6TextView)view.findViewById(R.id.title)).setText(brand.getBrandName());
        }

        /**
         * Clears all three views, not just the one bind last set, because a holder that showed a
         * logo may next be bound to a brand with no logo and would otherwise keep the old image
         * beside the new name.
         */
        public final void unbind() {
            View view = this.itemView;
            ((AspectRatioImageView)view.findViewById(R.id.image)).setImageBitmap(null);
            view = this.itemView;
            ((Headline6TextView)view.findViewById(R.id.title)).setText("");
            view = this.itemView;
            ((Headline4TextView)view.findViewById(R.id.fallbackText)).setText("");
        }

        /**
         * The click listener is attached here, before any bind, so it is in place for the holder's
         * whole life and always resolves its brand by current position.
         */
        public BrandViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this.clickListener);
            View view = itemView.findViewById(com.prilelin.ui.R.id.image);
            this.image = (ImageView)view;
            view = itemView.findViewById(com.prilelin.api.R.id.title);
            this.title = (TextView)view;
            view = itemView.findViewById(com.prilelin.blinkerapp.R.id.fallbackText);
            this.fallbackText = (TextView)view;
        }
    }

    /**
     * Holds no state; its private constructor limits it to the single instance on the adapter.
     */
    public static final class Companion {
        /**
         * Returns a boxed drawable id for each known make, or null only for Unknown, which bind
         * treats as having no logo. A null make makes the switch throw a NullPointerException
         * before any case is tested.
         */
        public final Integer getDrawableRes(ShopBrand brand) {
            Integer drawableRes;
            switch(brand.getMake()) {
                case Acura:
                    drawableRes = Integer.valueOf(R.drawable.acura);
                    break;
                case Audi:
                    drawableRes = Integer.valueOf(R.drawable.audi);
                    break;
                case BMW:
                    drawableRes = Integer.valueOf(R.drawable.bmw);
                    break;
                case Buick:
                    drawableRes = Integer.valueOf(R.drawable.buick);
                    break;
                case Cadillac:
                    drawableRes = Integer.valueOf(R.drawable.cadillac);
                    break;
                case Chevrolet:
                    drawableRes = Integer.valueOf(R.drawable.chevy);
                    break;
                case Chrysler:
                    drawableRes = Integer.valueOf(R.drawable.chrysler);
                    break;
                case Dodge:
                    drawableRes = Integer.valueOf(R.drawable.dodge);
                    break;
                case Fiat:
                    drawableRes = Integer.valueOf(R.drawable.fiat);
                    break;
                case Ford:
                    drawableRes = Integer.valueOf(R.drawable.ford);
                    break;
                case GMC:
                    drawableRes = Integer.valueOf(R.drawable.gmc);
                    break;
                case Honda:
                    drawableRes = Integer.valueOf(R.drawable.honda);
                    break;
                case Hummer:
                    drawableRes = Integer.valueOf(R.drawable.hummer);
                    break;
                case Hyundai:
                    drawableRes = Integer.valueOf(R.drawable.hyundai);
                    break;
                case Infinity:
                    drawableRes = Integer.valueOf(R.drawable.infiniti);
                    break;
                case Isuzu:
                    drawableRes = Integer.valueOf(R.drawable.isuzu);
                    break;
                case Jaguar:
                    drawableRes = Integer.valueOf(R.drawable.jaguar);
                    break;
                case Jeep:
                    drawableRes = Integer.valueOf(R.drawable.jeep);
                    break;
                case Kia:
                    drawableRes = Integer.valueOf(R.drawable.kia);
                    break;
                case LandRover:
                    drawableRes = Integer.valueOf(R.drawable.land_rover);
                    break;
                case Lexus:
                    drawableRes = Integer.valueOf(R.drawable.lexus);
                    break;
                case Lincoln:
                    drawableRes = Integer.valueOf(R.drawable.lincoln);
                    break;
                case Mazda:
                    drawableRes = Integer.valueOf(R.drawable.mazda);
                    break;
                case MercedesBenz:
                    drawableRes = Integer.valueOf(R.drawable.mercedes);
                    break;
                case Mercury:
                    drawableRes = Integer.valueOf(R.drawable.mercury);
                    break;
                case Mini:
                    drawableRes = Integer.valueOf(R.drawable.mini);
                    break;
                case Mitsubishi:
                    drawableRes = Integer.valueOf(R.drawable.mitsubishi);
                    break;
                case Nissan:
                    drawableRes = Integer.valueOf(R.drawable.nissan);
                    break;
                case Oldsmobile:
                    drawableRes = Integer.valueOf(R.drawable.oldsmobile);
                    break;
                case Pontiac:
                    drawableRes = Integer.valueOf(R.drawable.pontiac);
                    break;
                case Porsche:
                    drawableRes = Integer.valueOf(R.drawable.porsche);
                    break;
                case Ram:
                    drawableRes = Integer.valueOf(R.drawable.ram);
                    break;
                case Saab:
                    drawableRes = Integer.valueOf(R.drawable.saab);
                    break;
                case Saturn:
                    drawableRes = Integer.valueOf(R.drawable.saturn);
                    break;
                case Scion:
                    drawableRes = Integer.valueOf(R.drawable.scion);
                    break;
                case Smart:
                    drawableRes = Integer.valueOf(R.drawable.ic_smart_svg);
                    break;
                case Subaru:
                    drawableRes = Integer.valueOf(R.drawable.subaru);
                    break;
                case Suzuki:
                    drawableRes = Integer.valueOf(R.drawable.suzuki);
                    break;
                case Toyota:
                    drawableRes = Integer.valueOf(R.drawable.toyota);
                    break;
                case Volvo:
                    drawableRes = Integer.valueOf(R.drawable.volvo);
                    break;
                case Volkswagen:
                    drawableRes = Integer.valueOf(R.drawable.vw);
                    break;
                case Tesla:
                    drawableRes = Integer.valueOf(R.drawable.tesla);
                    break;
                // Null here is the signal that sends bind to the text fallback instead of the
                // image.
                case Unknown:
                    drawableRes = null;
                    break;
                // Reached only by a make with no case above, for example an enum constant added
                // later; it throws instead of returning null, so such a brand fails during bind
                // rather than quietly showing text.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return drawableRes;
        }

        private Companion() {
        }
    }
}
