/*
 * Converts Refinance objects to and from JSON as a hand-written Gson TypeAdapter, keyed by the
 * string constants declared at the top of the class. write() emits one flat object whose nested
 * parts are only written when non-null: tradelines, cash-back options with breakpoints, credit
 * error, next actions, and fees. read() walks the object key by key with a switch, uses private
 * helpers for tradeline, breakpoint and fee elements, and skips keys it does not know. Status,
 * error type and next actions are stored as strings that hold Gson's own JSON text. Both
 * directions build a local Gson for that encoding and keep no state between calls.
 */
package com.prilelin.api.adapters.gson;

import com.prilelin.api.BlinkerDateFormat;
import com.prilelin.api.models.BreakPoint;
import com.prilelin.api.models.CashBackOptions;
import com.prilelin.api.models.CreditError;
import com.prilelin.api.models.Fee;
import com.prilelin.api.models.NextAction;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.Tradeline;
import com.prilelin.api.utils.JsonReaderUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no mutable fields, only constants, so the single shared INSTANCE can serve every caller.
 */
public final class RefinanceTypeAdapter extends TypeAdapter<Refinance> {

    /**
     * The private constructor makes this field the only way to obtain the adapter.
     */
    public static final RefinanceTypeAdapter INSTANCE = new RefinanceTypeAdapter();

    /**
     * These are compile-time constants, so the switch statements in read() and its helpers can use
     * them as case labels; two constants with the same text may not share one switch.
     */
    private static final String ID = "id";
    private static final String VEHICLE_ID = "vehicle_id";
    private static final String CASH_BACK_AMOUNT = "cash_back_amount";
    private static final String MONTHLY_PAYMENT = "monthly_payment";
    private static final String APR = "apr";
    private static final String INTEREST_RATE = "interest_rate";
    private static final String TERM = "term";
    private static final String OPEN_TRADELINES = "open_tradelines";
    private static final String TRADELINE_INDEX = "tradeline_index";
    private static final String PAYMENT = "payment";
    private static final String BALANCE = "balance";
    private static final String INSTITUTION = "institution";
    private static final String AMOUNT = "amount";
    private static final String ORIGINATION_DATE = "origination_date";
    private static final String REMAINING = "remaining";
    private static final String CASH_BACK_OPTIONS = "cash_back_options";
    private static final String MIN = "min";
    private static final String MAX = "max";
    private static final String STEP = "step";
    private static final String BREAKPOINTS = "breakpoints";
    private static final String BREAKPOINT = "breakpoint";
    private static final String STATUS = "status";
    private static final String CURRENT_LOAN_TRADELINE_INDEX = "current_loan_tradeline_index";
    private static final String CURRENT_LOAN_INSTITUTION = "current_loan_institution";
    private static final String CURRENT_LOAN_APR = "current_loan_apr";
    private static final String CURRENT_LOAN_DATE = "current_loan_date";
    private static final String CURRENT_LOAN_TERM = "current_loan_term";
    private static final String CURRENT_LOAN_AMOUNT = "current_loan_amount";
    private static final String CURRENT_LOAN_BALANCE = "current_loan_balance";
    private static final String CURRENT_LOAN_PAYMENT = "current_loan_payment";
    private static final String CREDIT_ERROR = "credit_error";
    private static final String NEXT_ACTIONS = "next_actions";
    private static final String ERROR_LOCATION = "error_location";
    private static final String ERROR_TYPE = "error_type";
    private static final String ERROR_MSG_USER = "error_msg_user";
    private static final String CURRENT_LOAN_TERM_REMAINING = "current_loan_term_remaining";
    private static final String CALCULATED_TERM = "calculated_term";
    private static final String VERIFIED_PAYOFF_AMOUNT = "verified_payoff_amount";
    private static final String SCORE_DISCLOSURE = "score_disclosure";
    private static final String FEES = "fees";
    /**
     * FEES_AMOUNT has the same text as AMOUNT, and TERM, APR and INTEREST_RATE are reused inside
     * nested objects; that works because each nested object is parsed in its own switch.
     */
    private static final String FEES_DESCRIPTION = "description";
    private static final String FEES_AMOUNT = "amount";
    private static final String FEES_HELP_CONTENT = "help_content";
    private static final String FEES_HELP_TITLE = "help_title";
    private static final String CAN_BEAT_TERMS = "can_beat_terms";

    /**
     * Callers use INSTANCE instead.
     */
    private RefinanceTypeAdapter() {}

    /**
     * Writes the Refinance as one JSON object whose key order follows the statements below, which
     * read() does not depend on since it matches keys by name.
     */
    @Override
    public void write(JsonWriter writer, Refinance refinance) throws IOException {
        // A null refinance becomes JSON null, which read() maps back to a null result.
        if (refinance == null) {
            writer.nullValue();
            return;
        }

        // Used only to encode the status, error type and each next action as JSON text that is
        // then written as a plain string value.
        Gson gson = new Gson();

        writer.beginObject();
        {
            // Scalar fields are written without a null check, so a null getter result becomes a
            // JSON null value under the writer's null handling instead of dropping the key.
            writer.name(ID).value(refinance.getId());
            writer.name(VEHICLE_ID).value(refinance.getVehicleId());
            writer.name(CASH_BACK_AMOUNT).value(refinance.getCashBackAmount());
            writer.name(MONTHLY_PAYMENT).value(refinance.getMonthlyPayment());
            writer.name(APR).value(refinance.getApr());
            writer.name(INTEREST_RATE).value(refinance.getInterestRate());
            writer.name(TERM).value(refinance.getTerm());

            List<Tradeline> openTradelines = refinance.getOpenTradelines();
            // The open_tradelines key is left out entirely when the list is null; an empty list
            // still writes an empty array, and read() tells the two apart.
            if (openTradelines != null) {
                writer.name(OPEN_TRADELINES).beginArray();
                for (Tradeline tradeline : openTradelines) {
                    writer.beginObject();
                    {
                        // Keys inside each tradeline object must match the cases in
                        // parseTradeline, which reads them back.
                        writer.name(TRADELINE_INDEX).value(tradeline.getTradelineIndex());
                        // The cast routes the value to JsonWriter's Number overload, which writes
                        // JSON null when the value is null.
                        writer.name(PAYMENT).value((Number) tradeline.getMonthlyPayment());
                        writer.name(BALANCE).value((Number) tradeline.getCurrentBalance());
                        writer.name(TERM).value(tradeline.getTerm());
                        writer.name(APR).value((Number) tradeline.getApr());
                        writer.name(INSTITUTION).value(tradeline.getInstitution());
                        writer.name(AMOUNT).value((Number) tradeline.getStartingBalance());
                        // The tradeline date uses the short format helper while the current loan
                        // date below uses an explicit pattern; read() parses both with
                        // BlinkerDateFormat.from.
                        writer.name(ORIGINATION_DATE).value(BlinkerDateFormat.toShortFormat(tradeline.getStartDate()));
                        writer.name(REMAINING).value(tradeline.getMonthsRemaining());
                    }
                    writer.endObject();
                }
                writer.endArray();
            }

            CashBackOptions cashBackOptions = refinance.getCashBackOptions();
            // Like the tradelines, the whole cash_back_options object is omitted when null, and
            // within it the breakpoints array is omitted when that list is null.
            if (cashBackOptions != null) {
                writer.name(CASH_BACK_OPTIONS).beginObject();
                {
                    writer.name(MIN).value((Number) cashBackOptions.getMin());
                    writer.name(MAX).value((Number) cashBackOptions.getMax());
                    writer.name(STEP).value(cashBackOptions.getStep());

                    // The breakpoint keys interest_rate and breakpoint are the ones
                    // parseBreakPoint looks for.
                    List<BreakPoint> breakpoints = refinance.getCashBackOptions().getBreakpoints();
                    if (breakpoints != null) {
                        writer.name(BREAKPOINTS).beginArray();
                        for (BreakPoint point : breakpoints) {
                            writer.beginObject();
                            {
                                writer.name(INTEREST_RATE).value((Number) point.getInterestRate());
                                writer.name(BREAKPOINT).value((Number) point.getBreakpoint());
                            }
                            writer.endObject();
                        }
                        writer.endArray();
                    }
                }
                writer.endObject();
            }

            // Current Loan
            writer.name(STATUS).value(gson.toJson(refinance.getStatus()));
            writer.name(CURRENT_LOAN_TRADELINE_INDEX).value(refinance.getCurrentLoanTradelineIndex());
            writer.name(CURRENT_LOAN_INSTITUTION).value(refinance.getCurrentLoanInstitution());
            writer.name(CURRENT_LOAN_APR).value(refinance.getCurrentLoanApr());
            // The pattern gives, for example, a value such as 2020-03-05 for the fifth of March
            // 2020.
            writer.name(CURRENT_LOAN_DATE).value(BlinkerDateFormat.to(refinance.getCurrentLoanStartDate(), "yyyy-MM-dd"));
            writer.name(CURRENT_LOAN_TERM).value(refinance.getCurrentLoanTerm());
            writer.name(CURRENT_LOAN_AMOUNT).value(refinance.getCurrentLoanStartingBalance());
            writer.name(CURRENT_LOAN_BALANCE).value(refinance.getCurrentLoanCurrentBalance());
            writer.name(CURRENT_LOAN_PAYMENT).value(refinance.getCurrentLoanPayment());

            // Credit Error
            CreditError creditError = refinance.getCreditError();
            // Error type is encoded the same way as status: Gson's JSON for the value is written
            // as a string, and read() decodes it with fromJson.
            if (creditError != null) {
                writer.name(CREDIT_ERROR).beginObject();
                {
                    writer.name(ERROR_MSG_USER).value(creditError.getMessage());
                    writer.name(ERROR_TYPE).value(gson.toJson(creditError.getErrorType()));
                    writer.name(ERROR_LOCATION).value(creditError.getLocation());
                }
                writer.endObject();
            }

            // Next Actions
            List<NextAction> nextActions = refinance.getNextActions();
            // Each action becomes a string element holding its Gson JSON text, so the array has
            // one string per action instead of nested objects; read() relies on that by calling
            // nextString on every element.
            if (nextActions != null) {
                writer.name(NEXT_ACTIONS).beginArray();
                for (NextAction action : nextActions) {
                    writer.value(gson.toJson(action));
                }
                writer.endArray();
            }

            // These four scalars are written after the nested parts but, as with the others, may
            // be null.
            writer.name(CURRENT_LOAN_TERM_REMAINING).value(refinance.getCurrentLoanTermRemaining());
            writer.name(CAN_BEAT_TERMS).value(refinance.getCanBeatTerms());
            writer.name(VERIFIED_PAYOFF_AMOUNT).value(refinance.getVerifiedPayoffAmount());
            writer.name(CALCULATED_TERM).value(refinance.getCalculatedTerm());

            // Credit Disclosure
            if (refinance.getScoreDisclosure() != null) writer.name(SCORE_DISCLOSURE).value(refinance.getScoreDisclosure());

            // Write fees
            List<Fee> fees = refinance.getFees();
            // The fees array is always written, even with no fees, because read() starts from an
            // empty list and the key's presence does not change the result.
            writer.name(FEES).beginArray();
            {
                for (Fee fee : refinance.getFees()) {
                    writer.beginObject();
                    writer.name(FEES_AMOUNT).value(fee.getAmount());
                    writer.name(FEES_DESCRIPTION).value(fee.getDescription());
                    String helpContent = fee.getHelpContent();
                    // Help content and title keys are only written when present; readFees leaves
                    // them null when absent, so both paths give the same Fee fields.
                    if (helpContent != null) {
                        writer.name(FEES_HELP_CONTENT).value(helpContent);
                    }
                    String helpTitle = fee.getHelpTitle();
                    if (helpTitle != null) {
                        writer.name(FEES_HELP_TITLE).value(helpTitle);
                    }
                    writer.endObject();
                }
            }
            writer.endArray();
        }
        writer.endObject();
    }

    /**
     * Parses one Refinance object. Any field whose key is absent stays null (fees: empty). If a key appears
     * twice, the last value wins.
     */
    @Override
    public Refinance read(JsonReader reader)
            throws IOException {

        // Each parsed value is kept in a local until the whole object is consumed, because the
        // Refinance is only built once at the end through its constructor.
        Integer id = null;
        Integer vehicleId = null;
        Float cashBackAmount = null;
        Float monthlyPayment = null;
        Float apr = null;
        Float interestRate = null;
        Integer term = null;
        List<Tradeline> openTradelines = null;
        CashBackOptions cashBackOptions = null;
        Refinance.Status status = null;
        String currentLoanTradelineIndex = null;
        String currentLoanInstitution = null;
        Float currentLoanApr = null;
        Date currentLoanDate = null;
        Integer currentLoanTerm = null;
        Float currentLoanAmount = null;
        Float currentLoanBalance = null;
        Float currentLoanPayment = null;
        CreditError creditError = null;
        List<NextAction> nextActions = null;
        Integer currentLoanTermRemaining = null;
        Boolean canBeatTerms = null;
        Float verifiedPayoffAmount = null;
        Integer calculatedTerm = null;
        String scoreDisclosure = null;
        // Fees start as an empty list, unlike the other lists, so a missing fees key yields an
        // empty list and not null.
        List<Fee> fees = new ArrayList<>();

        // Needed to decode the string-wrapped status, error type and next actions values.
        Gson gson = new Gson();

        // Peeking first lets a JSON null or any non-object value be consumed and turned into a
        // null result without throwing.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            // Loops until the closing brace, so keys may arrive in any order and a repeated key
            // simply overwrites the earlier value.
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                if (name == null) {
                    reader.skipValue();
                    continue;
                }
                // Unknown keys fall through to the default branch and are skipped, so new server
                // fields do not break parsing.
                switch (name) {
                    case ID:
                        // id and vehicle_id are read with nextInt without the null helper, so
                        // these two keys must carry a number; Gson's nextInt also accepts an
                        // integral value like 12.0 but throws on 12.5.
                        id = reader.nextInt();
                        break;
                    case VEHICLE_ID:
                        vehicleId = reader.nextInt();
                        break;
                    case CASH_BACK_AMOUNT:
                        // When the helper returns null the field stays null; otherwise the number
                        // is read from the reader it returns.
                        JsonReader cashBackAmountReader = JsonReaderUtils.nullSafe(reader);
                        // Narrowing the double to float keeps about seven significant digits, so
                        // for example 123456789.12 becomes 123456792.0.
                        cashBackAmount = cashBackAmountReader != null
                                ? (float) cashBackAmountReader.nextDouble()
                                : null;
                        break;
                    case MONTHLY_PAYMENT:
                        JsonReader monthlyPaymentReader = JsonReaderUtils.nullSafe(reader);
                        monthlyPayment = monthlyPaymentReader != null
                                ? (float) monthlyPaymentReader.nextDouble()
                                : null;
                        break;
                    case APR:
                        JsonReader aprReader = JsonReaderUtils.nullSafe(reader);
                        apr = aprReader != null ? (float) aprReader.nextDouble() : null;
                        break;
                    case INTEREST_RATE:
                        JsonReader interestRateReader = JsonReaderUtils.nullSafe(reader);
                        interestRate = interestRateReader != null
                                ? (float) interestRateReader.nextDouble()
                                : null;
                        break;
                    case TERM:
                        JsonReader termReader = JsonReaderUtils.nullSafe(reader);
                        // Term is read as an int, so a fractional term such as 36.5 makes nextInt
                        // throw a NumberFormatException.
                        term = termReader != null ? termReader.nextInt() : null;
                        break;
                    case OPEN_TRADELINES:
                        // A non-array value, including null, is skipped and leaves openTradelines
                        // null; an array creates the list even when it has no elements.
                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                            openTradelines = new ArrayList<>();
                            reader.beginArray();
                            while (reader.peek() != JsonToken.END_ARRAY) {
                                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                    // Only object elements are parsed; any other element type
                                    // inside the array is skipped and does not add an entry.
                                    openTradelines.add(parseTradeline(reader));
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                        break;
                    case CASH_BACK_OPTIONS:
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            // The breakpoints list starts empty, so a cash_back_options object
                            // without a breakpoints key gets an empty list while min, max and step
                            // stay null.
                            List<BreakPoint> breakpoints = new ArrayList<>();
                            Integer cashStep = null;
                            Float min = null;
                            Float max = null;

                            reader.beginObject();
                            // Loops over the keys of the nested object, reusing the outer reader
                            // so the position stays in step with the outer loop.
                            while (reader.peek() != JsonToken.END_OBJECT) {
                                String cashOptionsName = reader.nextName();
                                if (cashOptionsName == null) {
                                    continue;
                                }
                                switch (cashOptionsName) {
                                    case MIN:
                                        // Unlike the top-level numbers, min, max and step are read
                                        // directly, so within this object they must be numbers and
                                        // not null.
                                        min = (float) reader.nextDouble();
                                        break;
                                    case MAX:
                                        max = (float) reader.nextDouble();
                                        break;
                                    case STEP:
                                        cashStep = reader.nextInt();
                                        break;
                                    case BREAKPOINTS:
                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                            reader.beginArray();
                                            while (reader.peek() != JsonToken.END_ARRAY) {
                                                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                                    breakpoints.add(parseBreakPoint(reader));
                                                } else {
                                                    reader.skipValue();
                                                }
                                            }
                                            reader.endArray();
                                        } else {
                                            reader.skipValue();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();
                            // The options object is built only after its closing brace is
                            // consumed, from whatever keys were present.
                            cashBackOptions = new CashBackOptions(min, max, cashStep, breakpoints);
                        } else {
                            reader.skipValue();
                        }
                        break;
                    case STATUS:
                        // The value is a string holding JSON text, as produced by write();
                        // fromJson then decodes that text into the enum.
                        String statusString = reader.nextString();
                        status = gson.fromJson(statusString, Refinance.Status.class);
                        break;
                    case CURRENT_LOAN_TRADELINE_INDEX:
                        JsonReader currentLoanTradelineIndexReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanTradelineIndex = currentLoanTradelineIndexReader != null
                                ? currentLoanTradelineIndexReader.nextString() : null;
                        break;
                    case CURRENT_LOAN_INSTITUTION:
                        JsonReader currentLoanInstitutionReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanInstitution = currentLoanInstitutionReader != null
                                ? currentLoanInstitutionReader.nextString() : null;
                        break;
                    case CURRENT_LOAN_APR:
                        JsonReader currentLoanAprReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanApr = currentLoanAprReader != null
                                ? (float) currentLoanAprReader.nextDouble()
                                : null;
                        break;
                    case CURRENT_LOAN_DATE:
                        JsonReader currentLoanDateReader = JsonReaderUtils.nullSafe(reader);
                        // The date string is handed to BlinkerDateFormat.from, which accepts the
                        // pattern write() uses for this key.
                        currentLoanDate = currentLoanDateReader != null
                                ? BlinkerDateFormat.from(currentLoanDateReader.nextString())
                                : null;
                        break;
                    case CURRENT_LOAN_TERM:
                        JsonReader currentLoanTermReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanTerm = currentLoanTermReader != null
                                ? currentLoanTermReader.nextInt()
                                : null;
                        break;
                    case CURRENT_LOAN_AMOUNT:
                        JsonReader currentLoanAmountReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanAmount = currentLoanAmountReader != null
                                ? (float) currentLoanAmountReader.nextDouble()
                                : null;
                        break;
                    case CURRENT_LOAN_BALANCE:
                        JsonReader currentLoanBalanceReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanBalance = currentLoanBalanceReader != null
                                ? (float) currentLoanBalanceReader.nextDouble()
                                : null;
                        break;
                    case CURRENT_LOAN_PAYMENT:
                        JsonReader currentLoanPaymentReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanPayment = currentLoanPaymentReader != null
                                ? (float) currentLoanPaymentReader.nextDouble()
                                : null;
                        break;
                    case CREDIT_ERROR:
                        // A non-object value here, such as null, is skipped and leaves creditError
                        // null.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            CreditError.Type errorType = null;
                            String errorMsgUser = null;
                            String errorLocation = null;

                            while (reader.peek() != JsonToken.END_OBJECT) {
                                String nextName = reader.nextName();
                                if (nextName == null) {
                                    continue;
                                }
                                switch (nextName) {
                                    case ERROR_MSG_USER:
                                        errorMsgUser = reader.nextString();
                                        break;
                                    case ERROR_TYPE:
                                        // Decoded in two steps like status: nextString unwraps the
                                        // outer string, then fromJson parses the JSON text inside
                                        // it.
                                        String errorTypeString = reader.nextString();
                                        errorType = gson.fromJson(errorTypeString, CreditError.Type.class);
                                        break;
                                    case ERROR_LOCATION:
                                        JsonReader errorLocationReader = JsonReaderUtils.nullSafe(reader);
                                        errorLocation = errorLocationReader != null
                                                ? errorLocationReader.nextString()
                                                : null;
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();
                            // Constructor order is type, message, location, which differs from the
                            // order the keys are read and written.
                            creditError = new CreditError(errorType, errorMsgUser, errorLocation);
                        } else {
                            reader.skipValue();
                        }
                        break;
                    case NEXT_ACTIONS:
                        // Every array element is read with nextString, so each must be a string of
                        // JSON text as write() produces.
                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                            nextActions = new ArrayList<>();
                            reader.beginArray();
                            while (reader.peek() != JsonToken.END_ARRAY) {
                                NextAction nextAction = gson.fromJson(reader.nextString(), NextAction.class);
                                nextActions.add(nextAction);
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                        break;
                    case CURRENT_LOAN_TERM_REMAINING:
                        JsonReader currentLoanTermRemainingReader = JsonReaderUtils.nullSafe(reader);
                        currentLoanTermRemaining = currentLoanTermRemainingReader != null
                                ? currentLoanTermRemainingReader.nextInt()
                                : null;
                        break;
                    case CAN_BEAT_TERMS:
                        JsonReader canBeatTermsReader = JsonReaderUtils.nullSafe(reader);
                        // A JSON boolean is expected here; nextBoolean does not convert numbers or
                        // strings.
                        canBeatTerms = canBeatTermsReader != null ? canBeatTermsReader.nextBoolean() : null;
                        break;
                    case VERIFIED_PAYOFF_AMOUNT:
                        JsonReader verifiedPayoffAmountReader = JsonReaderUtils.nullSafe(reader);
                        verifiedPayoffAmount = verifiedPayoffAmountReader != null
                                ? (float) verifiedPayoffAmountReader.nextDouble()
                                : null;
                        break;
                    case CALCULATED_TERM:
                        JsonReader calculatedTermReader = JsonReaderUtils.nullSafe(reader);
                        calculatedTerm = calculatedTermReader != null
                                ? calculatedTermReader.nextInt()
                                : null;
                        break;
                    case SCORE_DISCLOSURE:
                        JsonReader scoreDisclosureReader = JsonReaderUtils.nullSafe(reader);
                        scoreDisclosure = scoreDisclosureReader != null
                                ? scoreDisclosureReader.nextString()
                                : null;
                        break;
                    // readFees consumes the whole value, whether array or not, and returns an
                    // empty list for a non-array value.
                    case FEES:
                        // read fees
                        fees = readFees(reader);
                        break;
                    default:
                        // Skipping the value keeps the reader positioned at the next key.
                        reader.skipValue();
                        break;
                }
            }

            // Closes the object opened above.
            reader.endObject();
        } else {
            // A null or any other non-object value reads as no refinance.
            reader.skipValue();
            return null;
        }

        // Arguments are positional and must follow the Refinance constructor's order, which
        // differs from the read order; status is third, and the sixth, seventh, twenty-fifth and
        // twenty-eighth positions are always null because no key here fills them.
        return new Refinance(
                id,
                vehicleId,
                status,
                cashBackAmount,
                monthlyPayment,
                null,
                null,
                apr,
                interestRate,
                term,
                openTradelines,
                cashBackOptions,
                currentLoanTradelineIndex,
                currentLoanInstitution,
                currentLoanApr,
                currentLoanDate,
                currentLoanTerm,
                currentLoanTermRemaining,
                currentLoanAmount,
                currentLoanBalance,
                currentLoanPayment,
                creditError,
                nextActions,
                canBeatTerms,
                null,
                verifiedPayoffAmount,
                calculatedTerm,
                null,
                scoreDisclosure,
                fees
        );
    }

    /**
     * Reads a fees array into Fee objects, returning an empty list for an empty array or for a
     * non-array value, which is skipped.
     */
    private List<Fee> readFees(JsonReader reader) throws IOException {
        List<Fee> fees = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.peek() != JsonToken.END_ARRAY) {
                // Each array element must be an object, since beginObject is called without
                // peeking.
                reader.beginObject();
                String description = null;
                Double amount = null;
                String help_title = null;
                String help_content = null;


                while (reader.peek() != JsonToken.END_OBJECT) {
                    String name = reader.nextName();
                    if (name == null) {
                        reader.skipValue();
                        continue;
                    }
                    switch (name) {
                        case FEES_DESCRIPTION:
                            description = reader.nextString();
                            break;
                        case FEES_AMOUNT:
                            // The amount keeps double precision here, unlike the float fields of
                            // the refinance.
                            amount = reader.nextDouble();
                            break;
                        case FEES_HELP_CONTENT:
                            help_content = reader.nextString();
                            break;
                        case FEES_HELP_TITLE:
                            help_title = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                            break;

                    }
                }
                // Fee is built before endObject, using whatever keys appeared; absent keys stay
                // null, and constructor order is description, amount, title, content.
                fees.add(new Fee(description, amount, help_title, help_content));

                reader.endObject();
            }
            reader.endArray();

        } else {
            reader.skipValue();
        }
        return fees;
    }

    /**
     * Reads one breakpoint object; a missing key leaves that value null, and extra keys are
     * skipped.
     */
    private BreakPoint parseBreakPoint(JsonReader reader) throws IOException {
        Float breakPointIterest = null;
        Float breakpoint = null;

        // The caller has already peeked BEGIN_OBJECT, so this call is expected to succeed.
        reader.beginObject();
        while (reader.peek() != JsonToken.END_OBJECT) {
            String breakPointName = reader.nextName();
            if (breakPointName == null) {
                continue;
            }
            switch (breakPointName) {
                case INTEREST_RATE:
                    breakPointIterest = (float) reader.nextDouble();
                    break;
                case BREAKPOINT:
                    breakpoint = (float) reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Constructor order is interest rate first, then breakpoint value.
        return new BreakPoint(breakPointIterest, breakpoint);
    }

    /**
     * Reads one tradeline object using the same short keys write() emits; a missing key leaves
     * that field null.
     */
    private Tradeline parseTradeline(JsonReader reader) throws IOException {
        String tradelineIndex = null;
        String institution = null;
        Float monthlyPayment = null;
        Float currentBalance = null;
        Float startingBalance = null;
        Integer term = null;
        Float apr = null;
        Integer monthsRemaining = null;
        Date startDate = null;

        reader.beginObject();
        while (reader.peek() != JsonToken.END_OBJECT) {
            String tradelineName = reader.nextName();
            if (tradelineName == null) {
                continue;
            }
            switch (tradelineName) {
                case TRADELINE_INDEX:
                    tradelineIndex = reader.nextString();
                    break;
                case PAYMENT:
                    monthlyPayment = (float) reader.nextDouble();
                    break;
                case BALANCE:
                    currentBalance = (float) reader.nextDouble();
                    break;
                case TERM:
                    term = reader.nextInt();
                    break;
                case APR:
                    apr = (float) reader.nextDouble();
                    break;
                case INSTITUTION:
                    institution = reader.nextString();
                    break;
                case AMOUNT:
                    startingBalance = (float) reader.nextDouble();
                    break;
                case ORIGINATION_DATE:
                    // The date is parsed by BlinkerDateFormat.from from the string written by
                    // toShortFormat on the write side.
                    String dateString = reader.nextString();
                    startDate = BlinkerDateFormat.from(dateString);
                    break;
                case REMAINING:
                    monthsRemaining = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Arguments follow the Tradeline constructor order, which is not the order the keys appear
        // in JSON.
        return new Tradeline(tradelineIndex, institution, monthlyPayment, currentBalance, startingBalance, term, apr, monthsRemaining, startDate);
    }
}
