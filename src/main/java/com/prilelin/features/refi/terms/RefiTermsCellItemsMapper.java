/*
 * Builds the display cells for the refinance terms screen as two sections in a ListBuilder. The
 * first covers the new loan: payoff balance, cash back, each fee and the borrowed total. The
 * second covers payment details: payment, rate, optional APR, term, savings when positive, and
 * product rows. fromRefiWithProducts builds the product cells first, then feeds them into the
 * payment-details section. The authorizeProducts flag decides which products appear and whether
 * their rows offer add or edit/remove actions, keyed by the ClickIds constants.
 */
package com.prilelin.features.refi.terms;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.Fee;
import com.prilelin.api.models.Product;
import com.prilelin.api.models.Refinance;
import com.prilelin.features.products.util.ProductUtils;
import com.prilelin.ui.widgets.cells.CellBuilder;
import com.prilelin.ui.widgets.cells.ListBuilder;
import com.prilelin.ui.widgets.cells.SectionBuilder;
import com.prilelin.util.FormatUtils;
import com.prilelin.util.NumberFormatter;
import com.prilelin.util.helpers.RefinanceKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RefiTermsCellItemsMapper {
    public static final RefiTermsCellItemsMapper INSTANCE = new RefiTermsCellItemsMapper();

    /**
     * Action keys set on tappable cells. The fee and product keys carry the fee or product as
     * payload; APR carries none.
     */
    public static final class ClickIds {
        public static final String ADD_PRODUCT = "add_product";
        public static final String APR = "apr";
        public static final String EDIT_OR_REMOVE_PRODUCT = "edit_or_remove_product";
        public static final String FEE_HELP_CONTENT = "fee_help_content";
        public static final ClickIds INSTANCE = new ClickIds();

        private ClickIds() {
        }
    }

    private RefiTermsCellItemsMapper() {
    }

    /**
     * Cash back, total, calculated payment and interest rate are unboxed with floatValue, so a
     * null in any of them throws here. APR and term stay boxed because their absence is handled
     * further down.
     */
    public final List<Object> fromRefiWithProducts(Refinance refi, StringProvider stringProvider, boolean authorizeProducts) {
        Intrinsics.checkParameterIsNotNull(refi, "refi");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        // Built first so the payment-details section can append these rows after its own cells.
        List<CellBuilder> productBuilder = productBuilderForProductsInRefi(refi, stringProvider, authorizeProducts);
        return new ListBuilder().addSection(RefiTermsCellItemsMapper.INSTANCE.newBlinkerLoanGroupBuilder(RefinanceKt.payoffAmount(refi), refi.getCashBackAmount().floatValue(), refi.getFees(), refi.getTotalAmount().floatValue(), stringProvider)).addSection(RefiTermsCellItemsMapper.INSTANCE.paymentDetailsGroupBuilder(refi.getCalculatedPayment().floatValue(), refi.getInterestRate().floatValue(), refi.getApr(), refi.getCalculatedTerm(), RefiTermsCellItemsMapper.INSTANCE.refiSavings(refi), productBuilder, stringProvider)).build();
    }

    // Returns null when the refinance has no products.
    private final List<CellBuilder> productBuilderForProductsInRefi(Refinance refi, StringProvider stringProvider, boolean authorizeProducts) {
        List<Product> products = refi.getProducts();
        if (products == null || products.isEmpty()) {
            return null;
        }
        // Without authorization, products lacking a selected option are skipped, so this list may
        // be empty but is not null once products exist.
        Collection<CellBuilder> arrayList = new ArrayList<>();
        for (Product it : products) {
            CellBuilder primaryItemBuilder;
            if (RefiTermsCellItemsMapper.INSTANCE.shouldShowProduct(it, authorizeProducts)) {
                primaryItemBuilder = RefiTermsCellItemsMapper.INSTANCE.primaryItemBuilderForProduct(it, stringProvider, authorizeProducts);
            } else {
                primaryItemBuilder = null;
            }
            if (primaryItemBuilder != null) {
                arrayList.add(primaryItemBuilder);
            }
        }
        return (List<CellBuilder>) arrayList;
    }

    /**
     * Fees keep their given order, between the cash back row and the borrowed total row. The fee
     * list is iterated directly, so it must not be null.
     */
    private final SectionBuilder newBlinkerLoanGroupBuilder(float loanBalance, float cashBackAmount, List<Fee> fees, float borrowedTotal, StringProvider stringProvider) {
        String title = stringProvider.getString(R.string.refinance_review_new_loan_label);
        SectionBuilder withTotal = new SectionBuilder(title).addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_estimated_balance_label), FormatUtils.formatCurrency(Float.valueOf(loanBalance)))).addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_cash_back_label), FormatUtils.formatCurrency(Float.valueOf(cashBackAmount))));
        for (Fee it : fees) {
            CellBuilder feeCell = new CellBuilder(it.getDescription(), FormatUtils.formatCurrency(it.getAmount()));
            // Only fees with help content become tappable, and they carry the fee itself as
            // payload.
            if (it.getHelpContent() != null) {
                feeCell.setPrimaryAction(RefiTermsCellItemsMapper.ClickIds.FEE_HELP_CONTENT, it);
            }
            withTotal.addCell(feeCell);
        }
        return withTotal.addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_borrowed_total_label), FormatUtils.formatCurrency(Float.valueOf(borrowedTotal))));
    }

    private final SectionBuilder paymentDetailsGroupBuilder(float monthlyPayment, float interestRate, Float apr, Integer term, float refiSavingsAmount, List<CellBuilder> productCells, StringProvider stringProvider) {
        String interestRateValue = NumberFormatter.instance.formatNullablePercent(Float.valueOf(interestRate));
        String aprValue = NumberFormatter.instance.formatNullablePercent(apr);
        String title = stringProvider.getString(R.string.refinance_review_payment_details_label);
        SectionBuilder cell = new SectionBuilder(title).addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_new_payment_label), FormatUtils.formatCurrency(Float.valueOf(monthlyPayment)))).addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_interest_rate_label), interestRateValue));
        // With no APR the row is omitted, not shown blank.
        if (apr != null) {
            cell.addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_apr_label), aprValue).setPrimaryAction(RefiTermsCellItemsMapper.ClickIds.APR));
        }
        // A missing term shows as zero months. The same count picks the plural form and fills the
        // number, so a term of 60 selects the plural for 60 and prints 60.
        int intValue;
        if (term != null) {
            intValue = term;
        } else {
            intValue = 0;
        }
        cell.addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_loan_term_label), stringProvider.getPluralString(R.plurals.number_months_label, intValue, term == null ? Integer.valueOf(0) : term, new Object[]{Integer.valueOf(intValue)})));
        // Savings rows appear only when refiSavings is positive. The annual figure is twelve times
        // the monthly one, so 25.5 a month shows as 306 a year.
        if (((double) refiSavingsAmount) > 0.0d) {
            cell.addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_savings_label), FormatUtils.formatCurrency(Float.valueOf(refiSavingsAmount)))).addCell(new CellBuilder(stringProvider.getString(R.string.refinance_review_annual_savings_label), FormatUtils.formatCurrency(Float.valueOf(refiSavingsAmount * 12))));
        }
        // Product rows go last in this section; null means the refinance had no products.
        if (productCells != null) {
            for (CellBuilder productCell : productCells) {
                cell.addCell(productCell);
            }
        }
        return cell;
    }

    // Monthly savings of the new payment over the current one, never negative.
    private final float refiSavings(Refinance refi) {
        // Example: a current loan payment of 400 and a monthly payment of 450 give -50, which is
        // clamped to 0.
        return Math.max(refi.getCurrentLoanPayment().floatValue() - refi.getMonthlyPayment().floatValue(), 0.0f);
    }

    private final boolean shouldShowProduct(Product product, boolean authorizeProducts) {
        // With authorization, every product is listed so unselected ones can be added. Without it,
        // only products that already have a selected option appear.
        return authorizeProducts || ProductUtils.getSelectedOption(product) != null;
    }

    private final CellBuilder primaryItemBuilderForProduct(Product product, StringProvider stringProvider, boolean authorizeProducts) {
        Product.Option selectedOption = ProductUtils.getSelectedOption(product);
        if (selectedOption == null) {
            // shouldShowProduct never lets this combination through, so reaching here breaks the
            // caller's contract.
            if (!authorizeProducts) {
                throw new IllegalStateException("shouldn't be adding product to list if add edit remove is disabled and product has no selected option".toString());
            }
            // An unselected product offers an add action, with the product as payload.
            return new CellBuilder(product.getName(), stringProvider.getString(R.string.product_terms_authorize_add)).setSecondaryAction(RefiTermsCellItemsMapper.ClickIds.ADD_PRODUCT, product);
        } else if (authorizeProducts) {
            // A selected product under authorization gets an edit/remove action and an accessory
            // showing coverage plus the monthly cost with " /mo" appended.
            return new CellBuilder(product.getName(), stringProvider.getString(R.string.product_terms_authorize_edit_or_remove)).setSecondaryAction(RefiTermsCellItemsMapper.ClickIds.EDIT_OR_REMOVE_PRODUCT, product).setAccessory(selectedOption.getCoverageDescription(), FormatUtils.formatCurrency(selectedOption.getMonthlyPayment()) + " /mo");
        } else {
            if (!authorizeProducts) {
                // Without authorization the row is read-only: just the name and monthly cost.
                return new CellBuilder((CharSequence) product.getName(), (CharSequence) FormatUtils.formatCurrency(selectedOption.getMonthlyPayment()) + " /mo");
            }
            // Not reachable, since this branch runs only when authorizeProducts is false.
            throw new NoWhenBranchMatchedException();
        }
    }
}
