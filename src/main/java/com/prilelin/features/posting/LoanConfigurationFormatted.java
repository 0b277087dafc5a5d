/*
 * Holds a loan configuration in a working form: the constructor reads every value from a
 * LoanConfiguration, turning six percentage figures into fractions by dividing by 100 and copying
 * the rest unchanged. toLoanConfiguration builds a new LoanConfiguration from whatever the fields
 * hold at that moment. Between those two points, callers read and overwrite the fields through
 * plain getters and setters, none of which validate or rescale anything.
 * calculatedMinimumFinanceAmount derives a value from two stored fields plus an asking price
 * supplied by the caller.
 */
package com.prilelin.features.posting;

import com.prilelin.api.models.LoanConfiguration;
import com.prilelin.util.FormatUtils;

public class LoanConfigurationFormatted {

    /**
     * After construction, the six percentage fields below hold fractions, so a configured 5 is
     * stored as 0.05. downPaymentDivisionFactor is the one double that keeps its source value
     * unchanged.
     */
    private double askingPricePercentOver;
    private double askingPricePercentUnder;
    private double downPaymentDivisionFactor;
    private double downPaymentPercentDefault;
    private double estimatedPaymentAPR;
    private double offerAmountAdditionalPercentOver;
    private double offerAmountAdditionalPercentUnder;
    /**
     * These are whole-number limits, steps and counts, copied from the source configuration with
     * no conversion.
     */
    private int askingPriceStep;
    private int downPaymentStep;
    private int estimatedPaymentTerm;
    private int maxMinAmountFinanced;
    private int maxVehicleAge;
    private int maxVehicleMileage;
    private int maxMonthlyPayment;
    private int minMonthlyPayment;
    private int maxTerm;
    private int minTerm;
    private int monthlyPaymentStep;
    private int offerAmountStep;
    private int periodsPerYear;

    /**
     * The first statement already calls a getter on configuration, so a null argument fails with a
     * NullPointerException before any field is set. Dividing by the double literal 100.0 keeps the
     * fractional part even if a getter returns an integer: 7 becomes 0.07, not 0.
     */
    public LoanConfigurationFormatted(LoanConfiguration configuration) {
        setAskingPricePercentOver(configuration.getAskingPricePercentOver() / 100.0);
        setAskingPricePercentUnder(configuration.getAskingPricePercentUnder() / 100.0);
        // This value is taken unscaled from the multiplication-factor getter, unlike its
        // neighbours, and calculatedMinimumFinanceAmount later divides by it.
        setDownPaymentDivisionFactor(configuration.getDownPaymentMultiplicationFactor());
        setDownPaymentPercentDefault(configuration.getDownPaymentPercentDefault() / 100.0);
        setEstimatedPaymentAPR(configuration.getEstimatedPaymentApr() / 100.0);
        setOfferAmountAdditionalPercentOver(configuration.getOfferAmountAdditionalPercentOver() / 100.0);
        setOfferAmountAdditionalPercentUnder(configuration.getOfferAmountAdditionalPercentUnder() / 100.0);

        setAskingPriceStep(configuration.getAskingPriceStep());
        setDownPaymentStep(configuration.getDownPaymentStep());
        setEstimatedPaymentTerm(configuration.getEstimatedPaymentTerm());
        setMaxMinAmountFinanced(configuration.getMaxMinAmountFinanced());
        setMaxVehicleAge(configuration.getMaxVehicleAge());
        setMaxVehicleMileage(configuration.getMaxVehicleMileage());
        setMaxMonthlyPayment(configuration.getMaxMonthlyPayment());
        setMinMonthlyPayment(configuration.getMinMonthlyPayment());
        setMaxTerm(configuration.getMaxTerm());
        setMinTerm(configuration.getMinTerm());
        setMonthlyPaymentStep(configuration.getMonthlyPaymentStep());
        setOfferAmountStep(configuration.getOfferAmountStep());
        setPeriodsPerYear(configuration.getPeriodsPerYear());
    }

    /**
     * Builds a fresh LoanConfiguration from the current field values, including any changes made
     * through setters after construction; the percentage values are passed as the fractions held
     * here. The arguments are positional, so their order must stay in step with the
     * LoanConfiguration constructor: the seven doubles first, then the thirteen ints, each group
     * in field declaration order.
     */
    public LoanConfiguration toLoanConfiguration() {
        return new LoanConfiguration(getAskingPricePercentOver(),
                getAskingPricePercentUnder(),
                getDownPaymentDivisionFactor(),
                getDownPaymentPercentDefault(),
                getEstimatedPaymentAPR(),
                getOfferAmountAdditionalPercentOver(),
                getOfferAmountAdditionalPercentUnder(),
                getAskingPriceStep(),
                getDownPaymentStep(),
                getEstimatedPaymentTerm(),
                getMaxMinAmountFinanced(),
                getMaxVehicleAge(),
                getMaxVehicleMileage(),
                getMaxMonthlyPayment(),
                getMinMonthlyPayment(),
                getMaxTerm(),
                getMinTerm(),
                getMonthlyPaymentStep(),
                getOfferAmountStep(),
                getPeriodsPerYear());
    }

    /**
     * Divides maxMinAmountFinanced by downPaymentDivisionFactor and passes the quotient, together
     * with askingPrice, to FormatUtils.floorToMultiple, returning its result. The int is promoted
     * to double, so nothing is truncated: 5000 and 0.5 give 10000.0. A factor of 0 throws no
     * exception; it yields Infinity, or NaN when the amount is also 0, and that value reaches
     * floorToMultiple.
     */
    public double calculatedMinimumFinanceAmount(int askingPrice) {
        return FormatUtils.floorToMultiple(getMaxMinAmountFinanced() / getDownPaymentDivisionFactor(), askingPrice);
    }

    public double getAskingPricePercentOver() {
        return askingPricePercentOver;
    }

    /**
     * Setters store the value exactly as given, with no checks or scaling. A percentage set here
     * must therefore already be a fraction, for example 0.05 rather than 5, to match what the
     * constructor produces.
     */
    public void setAskingPricePercentOver(double askingPricePercentOver) {
        this.askingPricePercentOver = askingPricePercentOver;
    }

    public double getAskingPricePercentUnder() {
        return askingPricePercentUnder;
    }

    public void setAskingPricePercentUnder(double askingPricePercentUnder) {
        this.askingPricePercentUnder = askingPricePercentUnder;
    }

    public double getDownPaymentDivisionFactor() {
        return downPaymentDivisionFactor;
    }

    public void setDownPaymentDivisionFactor(double downPaymentDivisionFactor) {
        this.downPaymentDivisionFactor = downPaymentDivisionFactor;
    }

    public double getDownPaymentPercentDefault() {
        return downPaymentPercentDefault;
    }

    public void setDownPaymentPercentDefault(double downPaymentPercentDefault) {
        this.downPaymentPercentDefault = downPaymentPercentDefault;
    }

    /**
     * Holds a fraction, so a configured 5.9 reads back as 0.059.
     */
    public double getEstimatedPaymentAPR() {
        return estimatedPaymentAPR;
    }

    public void setEstimatedPaymentAPR(double estimatedPaymentAPR) {
        this.estimatedPaymentAPR = estimatedPaymentAPR;
    }

    public double getOfferAmountAdditionalPercentOver() {
        return offerAmountAdditionalPercentOver;
    }

    public void setOfferAmountAdditionalPercentOver(double offerAmountAdditionalPercentOver) {
        this.offerAmountAdditionalPercentOver = offerAmountAdditionalPercentOver;
    }

    public double getOfferAmountAdditionalPercentUnder() {
        return offerAmountAdditionalPercentUnder;
    }

    public void setOfferAmountAdditionalPercentUnder(double offerAmountAdditionalPercentUnder) {
        this.offerAmountAdditionalPercentUnder = offerAmountAdditionalPercentUnder;
    }

    public int getAskingPriceStep() {
        return askingPriceStep;
    }

    public void setAskingPriceStep(int askingPriceStep) {
        this.askingPriceStep = askingPriceStep;
    }

    public int getDownPaymentStep() {
        return downPaymentStep;
    }

    public void setDownPaymentStep(int downPaymentStep) {
        this.downPaymentStep = downPaymentStep;
    }

    public int getEstimatedPaymentTerm() {
        return estimatedPaymentTerm;
    }

    public void setEstimatedPaymentTerm(int estimatedPaymentTerm) {
        this.estimatedPaymentTerm = estimatedPaymentTerm;
    }

    /**
     * An integer amount that serves as the dividend in calculatedMinimumFinanceAmount.
     */
    public int getMaxMinAmountFinanced() {
        return maxMinAmountFinanced;
    }

    public void setMaxMinAmountFinanced(int maxMinAmountFinanced) {
        this.maxMinAmountFinanced = maxMinAmountFinanced;
    }

    public int getMaxVehicleAge() {
        return maxVehicleAge;
    }

    public void setMaxVehicleAge(int maxVehicleAge) {
        this.maxVehicleAge = maxVehicleAge;
    }

    public int getMaxVehicleMileage() {
        return maxVehicleMileage;
    }

    public void setMaxVehicleMileage(int maxVehicleMileage) {
        this.maxVehicleMileage = maxVehicleMileage;
    }

    public int getMaxMonthlyPayment() {
        return maxMonthlyPayment;
    }

    public void setMaxMonthlyPayment(int maxMonthlyPayment) {
        this.maxMonthlyPayment = maxMonthlyPayment;
    }

    public int getMinMonthlyPayment() {
        return minMonthlyPayment;
    }

    public void setMinMonthlyPayment(int minMonthlyPayment) {
        this.minMonthlyPayment = minMonthlyPayment;
    }

    public int getMaxTerm() {
        return maxTerm;
    }

    public void setMaxTerm(int maxTerm) {
        this.maxTerm = maxTerm;
    }

    public int getMinTerm() {
        return minTerm;
    }

    public void setMinTerm(int minTerm) {
        this.minTerm = minTerm;
    }

    public int getMonthlyPaymentStep() {
        return monthlyPaymentStep;
    }

    public void setMonthlyPaymentStep(int monthlyPaymentStep) {
        this.monthlyPaymentStep = monthlyPaymentStep;
    }

    public int getOfferAmountStep() {
        return offerAmountStep;
    }

    public void setOfferAmountStep(int offerAmountStep) {
        this.offerAmountStep = offerAmountStep;
    }

    /**
     * Copied unchanged from the source; no calculation in this class reads it.
     */
    public int getPeriodsPerYear() {
        return periodsPerYear;
    }

    public void setPeriodsPerYear(int periodsPerYear) {
        this.periodsPerYear = periodsPerYear;
    }
}
