/*
 * Builds the transaction-details SectionBuilder rows for an offer, taking labels from
 * StringProvider and formatting amounts with NumberFormatter. Each public method starts a fresh
 * section titled with the transaction_details string and appends rows in a fixed order through
 * private helpers. The full offer shows offer amount, fees, money down, product rows, APR, term,
 * monthly payment and total price. The down-payment view omits money down and the financing rows.
 * The ACH view shows the sale price, plus payoff and seller-payment rows when a lienholder payoff
 * exists. A null offer amount, buyer details or other amount read for a row throws a
 * NullPointerException.
 */
package com.prilelin.util;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.ACHInfo;
import com.prilelin.api.models.Fee;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.Product;
import com.prilelin.common.util.HtmlConverter;
import com.prilelin.ui.widgets.cells.CellBuilder;
import com.prilelin.ui.widgets.cells.SectionBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultOfferDetailsBuilder implements OfferDetailsBuilder {

    /**
     * Supplies every label and filled-in template. No field changes after construction, so one
     * instance can build sections for many offers.
     */
    private final StringProvider stringProvider;
    /**
     * Used only for the APR cell, whose percentage is formatted as HTML.
     */
    private final HtmlConverter htmlSpanConverter;

    public DefaultOfferDetailsBuilder(StringProvider stringProvider, HtmlConverter htmlSpanConverter) {
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(htmlSpanConverter, "htmlSpanConverter");
        this.stringProvider = stringProvider;
        this.htmlSpanConverter = htmlSpanConverter;
    }

    /**
     * The order of helper calls fixes the row order. The amount, fee and money-down rows come
     * first, then products, then APR, term and monthly, and last the total.
     */
    @Override
    public SectionBuilder buildOfferDetails(Offer offer) {
        Intrinsics.checkParameterIsNotNull(offer, "offer");
        SectionBuilder sectionBuilder = new SectionBuilder(stringProvider.getString(R.string.transaction_details));
        addOfferAmountFeesAndDown(offer, sectionBuilder);
        this.addProductRows(offer, sectionBuilder);
        Offer.BuyerDetails buyerDetails = offer.getBuyerDetails();
        if (buyerDetails == null) {
            Intrinsics.throwNpe();
        }

        this.addFinancingTerms(buyerDetails, this.htmlSpanConverter, sectionBuilder);
        Offer.BuyerDetails totalDetails = offer.getBuyerDetails();
        if (totalDetails == null) {
            Intrinsics.throwNpe();
        }

        this.addTotalPrice(totalDetails, sectionBuilder);
        return sectionBuilder;
    }

    @Override
    public SectionBuilder buildDownPaymentDetails(Offer offer) {
        Intrinsics.checkParameterIsNotNull(offer, "offer");
        SectionBuilder sectionBuilder = new SectionBuilder(stringProvider.getString(R.string.transaction_details));
        this.addOfferAmountAndFees(offer, sectionBuilder);
        this.addProductRows(offer, sectionBuilder);
        Offer.BuyerDetails buyerDetails = offer.getBuyerDetails();
        if (buyerDetails == null) {
            Intrinsics.throwNpe();
        }

        this.addTotalPrice(buyerDetails, sectionBuilder);
        return sectionBuilder;
    }

    @Override
    public SectionBuilder buildAchDetails(ACHInfo achInfo, Offer offer) {
        Intrinsics.checkParameterIsNotNull(achInfo, "achInfo");
        Intrinsics.checkParameterIsNotNull(offer, "offer");
        String title = this.stringProvider.getString(R.string.transaction_details);
        SectionBuilder sectionBuilder = new SectionBuilder(title);
        Double amount = offer.getAmount();
        if (amount == null) {
            Intrinsics.throwNpe();
        }
        // The int cast truncates, so an amount of 12999.99 is passed as 12999 to the whole-price
        // formatter.
        CellBuilder saleRow = (new CellBuilder(this.stringProvider.getString(R.string.sale_price_label), NumberFormatter.instance.formatPriceWhole((int)amount.doubleValue())));
        sectionBuilder.addCell(saleRow);
        List achModels = buildAchRows(achInfo);
        if (achModels != null) {
            Iterator iterator = achModels.iterator();

            while(iterator.hasNext()) {
                CellBuilder it = (CellBuilder)iterator.next();
                sectionBuilder.addCell(it);
            }
        }

        return sectionBuilder;
    }

    /**
     * Returns the lender-payoff and seller-payment rows, in that order, only when the payoff is
     * above zero. Otherwise it returns null and the caller adds nothing.
     */
    private List<CellBuilder> buildAchRows(ACHInfo ach) {
        // A Withdrawn operation picks the paid-by-seller label. Any other operation, including
        // null, picks the paid-to-seller label.
        int paymentLabel = ach.getOperation() == ACHInfo.Operation.Withdrawn ? R.string.amount_paid_by_seller_label : R.string.amount_paid_to_seller_label;
        if (ach.getLienholderPayoffAmount() > 0) {
            return CollectionsKt.listOf(new CellBuilder[]{new CellBuilder(this.stringProvider.getString(R.string.amount_paid_lender_label), NumberFormatter.instance.formatPriceWhole((int)ach.getLienholderPayoffAmount())), new CellBuilder(this.stringProvider.getString(paymentLabel), NumberFormatter.instance.formatPriceWhole((int)ach.getAmount()))});
        } else {
            return null;
        }
    }

    /**
     * Adds the offer amount row, then one row per fee in list order. A null fee list or amount
     * throws partway, leaving the earlier rows in the section.
     */
    private void addOfferAmountAndFees(Offer offer, SectionBuilder customSection) {
        Double amount = offer.getAmount();
        if (amount == null) {
            Intrinsics.throwNpe();
        }
        customSection.addCell((new CellBuilder(this.stringProvider.getString(R.string.offer_amount_label), NumberFormatter.instance.formatPriceWhole((int)amount.doubleValue()))));
        Offer.BuyerDetails buyerDetails = offer.getBuyerDetails();
        if (buyerDetails == null) {
            Intrinsics.throwNpe();
        }
        Iterator feeIterator = buyerDetails.getFees().iterator();

        while(feeIterator.hasNext()) {
            Fee fee = (Fee)feeIterator.next();
            CellBuilder cell = new CellBuilder(fee.getDescription(), NumberFormatter.instance.formatCurrencyValue(fee.getAmount()));
            // Only a fee with both help title and help content gets a "fee" primary action
            // carrying that Fee. If either is null, the fee is a plain row.
            if(fee.getHelpContent() != null && fee.getHelpTitle() != null) {
                cell.setPrimaryAction("fee", fee);
                customSection.addCell(cell);
            } else {
                customSection.addCell(cell);
            }
        }

    }

    /**
     * Same rows as addOfferAmountAndFees, plus a final money-down row. The help check tests the
     * two fields in the other order, with the same outcome.
     */
    private void addOfferAmountFeesAndDown(Offer offer, SectionBuilder customSection) {
        Double amount = offer.getAmount();
        if (amount == null) {
            Intrinsics.throwNpe();
        }
        customSection.addCell((new CellBuilder(this.stringProvider.getString(R.string.offer_amount_label), NumberFormatter.instance.formatPriceWhole((int)amount.doubleValue()))));
        Offer.BuyerDetails buyerDetails = offer.getBuyerDetails();
        if (buyerDetails == null) {
            Intrinsics.throwNpe();
        }
        Iterator feeIterator = buyerDetails.getFees().iterator();

        while(feeIterator.hasNext()) {
            Fee fee = (Fee)feeIterator.next();
            CellBuilder cell = new CellBuilder(fee.getDescription(), NumberFormatter.instance.formatCurrencyValue(fee.getAmount()));
            if(fee.getHelpTitle() != null && fee.getHelpContent() != null) {
                cell.setPrimaryAction("fee", fee);
                customSection.addCell(cell);
            } else {
                customSection.addCell(cell);
            }
        }

        Offer.BuyerDetails downDetails = offer.getBuyerDetails();
        if (downDetails == null) {
            Intrinsics.throwNpe();
        }
        Integer down = downDetails.getDown();
        if (down == null) {
            Intrinsics.throwNpe();
        }
        // A null down throws before this row is added, after the amount and fee rows are already
        // in the section.
        customSection.addCell(new CellBuilder(this.stringProvider.getString(R.string.money_down_label), NumberFormatter.instance.formatPriceWhole(down)));
    }

    /**
     * The total passes the full double to formatCurrencyValue, whereas the amount rows are
     * truncated to int first.
     */
    private void addTotalPrice(Offer.BuyerDetails buyerDetails, SectionBuilder sectionBuilder) {
        Double totalAmount = buyerDetails.getTotalAmount();
        if (totalAmount == null) {
            Intrinsics.throwNpe();
        }
        sectionBuilder.addCell(new CellBuilder(stringProvider.getString(R.string.total_price_label),
                NumberFormatter.instance.formatCurrencyValue(totalAmount.doubleValue())));
    }

    /**
     * Each addCell result is used for the next add, giving APR, then term, then monthly payment.
     */
    private void addFinancingTerms(Offer.BuyerDetails buyerDetails, HtmlConverter htmlSpanConverter, SectionBuilder sectionBuilder) {
        Double apr = buyerDetails.getApr();
        if (apr == null) {
            Intrinsics.throwNpe();
        }
        SectionBuilder aprSection = sectionBuilder.addCell(new CellBuilder(stringProvider.getString(R.string.apr_label),
                NumberFormatter.instance.formatPercentHtml(apr.doubleValue(), htmlSpanConverter)));

        // The term is turned into text for the term_months template. Example: a term of 60 is
        // passed as the argument "60".
        SectionBuilder termSection = aprSection.addCell(new CellBuilder(stringProvider.getString(R.string.term_label),
                stringProvider.getString(R.string.term_months, String.valueOf(buyerDetails.getTerm()))));
        Double calculatedPayment = buyerDetails.getCalculatedPayment();
        if (calculatedPayment == null) {
            Intrinsics.throwNpe();
        }
        // The int cast drops the fraction. Example: a payment of 412.87 is formatted from 412.
        termSection.addCell(new CellBuilder(stringProvider.getString(R.string.monthly_label),
                NumberFormatter.instance.formatPriceWhole((int) calculatedPayment.doubleValue())));
    }

    /**
     * Adds one row per product, in product order. Nothing is added when buyer details or the
     * product list is null or empty.
     */
    private void addProductRows(Offer offer, SectionBuilder customSectionBuilder) {
        if(offer.getBuyerDetails() != null) {
            List products = offer.getBuyerDetails().getProducts();
            if(products != null && !products.isEmpty()) {
                Iterable productIterable = (Iterable)products;
                // Rows are built into a list sized to the product count, then added to the section
                // in a second pass.
                Collection rows = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(productIterable, 10)));
                Iterator productIterator = productIterable.iterator();

                while(productIterator.hasNext()) {
                    Product p = (Product)productIterator.next();
                    Iterator optionIterator = ((Iterable)p.getOptions()).iterator();

                    // first option the buyer has selected, if any
                    Object element;
                    do {
                        if(!optionIterator.hasNext()) {
                            element = null;
                            break;
                        }

                        element = optionIterator.next();
                    } while(((Product.Option)element).getStatus() != Product.Option.Status.Selected);

                    Product.Option selectedOption = (Product.Option)element;
                    // A product with no selected option gets the add prompt row. Otherwise it gets
                    // the edit-or-remove row that describes that option.
                    CellBuilder row = selectedOption == null ? this.buildProductRow(p) : this.buildProductOptionRow(selectedOption, p);
                    rows.add(row);
                }

                Iterator rowIterator = rows.iterator();

                while(rowIterator.hasNext()) {
                    CellBuilder it = (CellBuilder)rowIterator.next();
                    customSectionBuilder.addCell(it);
                }

            }
        }
    }

    /**
     * The secondary action carries the Product under the same add_edit_or_remove_product tag that
     * the option row uses.
     */
    private CellBuilder buildProductRow(Product product) {
        CellBuilder productRow = (new CellBuilder(product.getName(), stringProvider.getString(R.string.product_terms_authorize_add)))
                .setSecondaryAction("add_edit_or_remove_product", product);
        return productRow;
    }

    private CellBuilder buildProductOptionRow(Product.Option selectedOption, Product product) {
        String perOrTotal;
        // A monthly payment of zero or less picks the total-cost template. Example: monthlyPayment
        // 0 and totalCost 499 fills product_add_for_total_cost with the formatted 499.
        if(selectedOption.getMonthlyPayment() <= 0) {
            String totalCost = NumberFormatter.instance.formatCurrencyValue(selectedOption.getTotalCost());
            perOrTotal = stringProvider.getString(R.string.product_add_for_total_cost, totalCost);
        } else {
            String monthlyPayment = NumberFormatter.instance.formatCurrencyValue(selectedOption.getMonthlyPayment());
            perOrTotal = stringProvider.getString(R.string.product_add_for_n_per_month, monthlyPayment);
        }

        return (new CellBuilder(product.getName(), stringProvider.getString(R.string.product_terms_authorize_edit_or_remove)))
                .setSecondaryAction("add_edit_or_remove_product", product)
                .setAccessory(selectedOption.getCoverageDescription(), perOrTotal);
    }
}
