/*
 * Converts a BuyingPower and its nested current address to and from a JSON object with snake_case
 * keys, holding no state between calls. Writing emits every field in a fixed order and nests the
 * address under current_address. Reading starts from defaults, overwrites those whose keys appear,
 * skips unknown keys, then builds the model. A buying power with id 0 counts as empty: write turns
 * it into JSON null and read returns null for it. So the id field decides whether a value survives
 * a round trip.
 */
package com.prilelin.api.adapters.gson;

import com.prilelin.api.BlinkerDateFormat;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.State;
import com.prilelin.api.utils.JsonReaderUtils;
import com.prilelin.BlinkerGson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class BuyingPowerAdapter extends TypeAdapter<BuyingPower> {
    
    /**
     * The one shared instance; the private constructor keeps it the only one.
     */
    public static final BuyingPowerAdapter INSTANCE = new BuyingPowerAdapter();
    
    private BuyingPowerAdapter() { }
    
    @Override
    public void write(JsonWriter writer, BuyingPower buyingPower) throws IOException {
        
        // An id of 0 is treated like null, matching read, which returns null whenever the parsed
        // id stays 0.
        if (buyingPower == null || isEmpty(buyingPower)) {
            writer.nullValue();
            return;
        }
        
        writer.beginObject();
        writer.name(ID).value(Integer.valueOf(buyingPower.getId()));
        writer.name(APR).value(buyingPower.getApr());
        writer.name(MAX_PAYMENT).value(buyingPower.getMaxPayment());
        writer.name(MAX_FINANCE_AMOUNT).value(buyingPower.getMaxFinanceAmount());
        writer.name(MAX_LOAN_TERM).value(Integer.valueOf(buyingPower.getMaxLoanTerm()));
        // The status is written as the full JSON text the shared Gson gives for it, stored as a
        // string; read passes that string back to fromJson, so both sides must use the same Gson
        // setup.
        writer.name(STATUS).value(BlinkerGson.getGson().toJson(buyingPower.getStatus()));
        writer.name(DECISION).value(buyingPower.getDecision());
        
        // The buying power must carry a current address here, since its getters are called
        // directly inside the nested object.
        writer.name(CURRENT_ADDRESS).beginObject();
        {
            Address address = buyingPower.getCurrentAddress();
            writer.name(ID).value(Integer.valueOf(address.getId()));
            writer.name(ADDRESS_LINE_1).value(address.getAddressLine1());
            writer.name(ADDRESS_LINE_2).value(address.getAddressLine2());
            writer.name(CITY).value(address.getCity());
            // The state is encoded the same way as the status, as Gson's JSON text wrapped in a
            // string.
            writer.name(STATE).value(BlinkerGson.getGson().toJson(address.getState()));
            writer.name(ZIP).value(address.getZip());
            writer.name(USER_ID).value(Integer.valueOf(address.getUserId()));
            writer.name(IN_USE).value(address.getInUse());
            // A missing start date becomes JSON null; otherwise the long-format text is written,
            // and read turns it back with BlinkerDateFormat.from.
            writer.name(START_DATE).value(address.getStartDate() == null ?
                null : BlinkerDateFormat.toLongFormat(address.getStartDate()));
            writer.name(NICKNAME).value(address.getNickname());
            writer.name(TAX_RATE).value(address.getTaxRate());
            writer.name(USE_TAX_RATE).value(address.getUseTaxRate());
            writer.name(TITLE_FEE).value(address.getTitleFee());
            writer.name(LIEN_FEE).value(address.getLienFee());
        }
        writer.endObject();
        
        writer.endObject();
    }
    
    @Override
    public BuyingPower read(JsonReader reader) throws IOException {
        
        // These defaults stand for any key absent from the input; for example {"id":7} yields id
        // 7, apr 0.0, status Unknown and an address with id 0.
        int id = 0;
        double apr = 0.0;
        double maxPayment = 0.0;
        double maxFinanceAmount = 0.0;
        int maxLoanTerm = 0;
        BuyingPower.Status status = BuyingPower.Status.Unknown;
        String decision = "";
        
        int addressId = 0;
        String addressLine1 = "";
        String addressLine2 = null;
        String city = "";
        State state = State.Colorado;
        String zip = "";
        int userId = 0;
        boolean inUse = false;
        Date startDate = null;
        String nickname = null;
        Double taxRate = null;
        Double useTaxRate = null;
        Double titleFee = null;
        Double lienFee = null;
        
        // Anything other than an object is skipped whole; id then stays 0, so the result is null.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                // Keys not matched here are skipped in the default branch, so extra fields in the
                // input are ignored.
                switch (reader.nextName()) {
                    case ID:
                        // id, status, decision and the plain address fields are read without a
                        // null guard, so a JSON null there makes the reader throw.
                        id = reader.nextInt();
                        break;
                    case APR:
                        // When JsonReaderUtils.nullSafe gives null the amount falls back to 0.0
                        // rather than staying null.
                        JsonReader nullSafeApr = JsonReaderUtils.nullSafe(reader);
                        apr = nullSafeApr != null ? nullSafeApr.nextDouble() : 0.0;
                        break;
                    case MAX_PAYMENT:
                        JsonReader nullSafeMaxPayment = JsonReaderUtils.nullSafe(reader);
                        maxPayment = nullSafeMaxPayment != null ? nullSafeMaxPayment.nextDouble() : 0.0;
                        break;
                    case MAX_FINANCE_AMOUNT:
                        JsonReader nullSafeMaxFinance = JsonReaderUtils.nullSafe(reader);
                        maxFinanceAmount = nullSafeMaxFinance != null ? nullSafeMaxFinance.nextDouble() : 0.0;
                        break;
                    case MAX_LOAN_TERM:
                        JsonReader nullSafeLoanTerm = JsonReaderUtils.nullSafe(reader);
                        maxLoanTerm = nullSafeLoanTerm != null ? nullSafeLoanTerm.nextInt() : 0;
                        break;
                    case STATUS:
                        // The status arrives as a string and is decoded by the shared Gson, the
                        // reverse of the write side.
                        status = BlinkerGson.getGson().fromJson(reader.nextString(), BuyingPower.Status.class);
                        break;
                    case DECISION:
                        decision = reader.nextString();
                        break;
                    case CURRENT_ADDRESS:
                        // The inner switch reuses the same key constants, so id inside
                        // current_address sets addressId, not the buying power id.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            while (reader.peek() != JsonToken.END_OBJECT) {
                                switch (reader.nextName()) {
                                    case ID:
                                        addressId = reader.nextInt();
                                        break;
                                    case ADDRESS_LINE_1:
                                        addressLine1 = reader.nextString();
                                        break;
                                    case ADDRESS_LINE_2:
                                        JsonReader nullSafeLine2 = JsonReaderUtils.nullSafe(reader);
                                        addressLine2 = nullSafeLine2 != null ? nullSafeLine2.nextString() : null;
                                        break;
                                    case CITY:
                                        city = reader.nextString();
                                        break;
                                    case STATE:
                                        state = BlinkerGson.getGson().fromJson(reader.nextString(), State.class);
                                        break;
                                    case ZIP:
                                        zip = reader.nextString();
                                        break;
                                    case USER_ID:
                                        userId = reader.nextInt();
                                        break;
                                    case IN_USE:
                                        inUse = reader.nextBoolean();
                                        break;
                                    case START_DATE:
                                        JsonReader nullSafeStartDate = JsonReaderUtils.nullSafe(reader);
                                        // A null start date stays null; otherwise the text is
                                        // parsed with BlinkerDateFormat.from.
                                        startDate = nullSafeStartDate != null ?
                                            BlinkerDateFormat.from(nullSafeStartDate.nextString()) : null;
                                        break;
                                    case NICKNAME:
                                        JsonReader nullSafeNickname = JsonReaderUtils.nullSafe(reader);
                                        nickname = nullSafeNickname != null ? nullSafeNickname.nextString() : null;
                                        break;
                                    case TAX_RATE:
                                        JsonReader nullSafeTaxRate = JsonReaderUtils.nullSafe(reader);
                                        // The tax and fee fields are boxed Doubles that stay null
                                        // when absent or null, unlike the outer amounts, which
                                        // become 0.0.
                                        taxRate = nullSafeTaxRate != null ? nullSafeTaxRate.nextDouble() : null;
                                        break;
                                    case USE_TAX_RATE:
                                        JsonReader nullSafeUseTaxRate = JsonReaderUtils.nullSafe(reader);
                                        useTaxRate = nullSafeUseTaxRate != null ? nullSafeUseTaxRate.nextDouble() : null;
                                        break;
                                    case TITLE_FEE:
                                        JsonReader nullSafeTitleFee = JsonReaderUtils.nullSafe(reader);
                                        titleFee = nullSafeTitleFee != null ? nullSafeTitleFee.nextDouble() : null;
                                        break;
                                    case LIEN_FEE:
                                        JsonReader nullSafeLienFee = JsonReaderUtils.nullSafe(reader);
                                        lienFee = nullSafeLienFee != null ? nullSafeLienFee.nextDouble() : null;
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            // Closing the nested object here keeps the reader aligned, so the
                            // outer loop sees the next outer key.
                            reader.endObject();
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
        } else {
            reader.skipValue();
        }
        
        // An empty second address line is stored as null
        return id == 0 ? null : new BuyingPower(id, apr, maxPayment, maxFinanceAmount, maxLoanTerm, status, decision,
            new Address(addressId, addressLine1, addressLine2 == null || addressLine2.length() == 0 ?
                null : addressLine2, city, state, zip, userId, inUse, startDate, nickname, taxRate, useTaxRate,
                titleFee, lienFee));
    }
    
    /**
     * A buying power counts as empty only by its id, whatever its other fields hold.
     */
    private boolean isEmpty(BuyingPower buyingPower) {
        return buyingPower.getId() == 0;
    }
    
    /**
     * These strings are the wire keys for both reading and writing; renaming one changes the JSON
     * format in both directions.
     */
    private static final String ID = "id";
    private static final String APR = "apr";
    private static final String MAX_PAYMENT = "max_payment";
    private static final String MAX_FINANCE_AMOUNT = "max_finance_amount";
    private static final String MAX_LOAN_TERM = "max_loan_term";
    private static final String STATUS = "status";
    private static final String DECISION = "decision";
    
    /**
     * Keys inside the current_address object; ID above is shared by the outer and the inner
     * object.
     */
    private static final String CURRENT_ADDRESS = "current_address";
    private static final String ADDRESS_LINE_1 = "address_line_1";
    private static final String ADDRESS_LINE_2 = "address_line_2";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String ZIP = "zip";
    private static final String USER_ID = "user_id";
    private static final String IN_USE = "in_use";
    private static final String START_DATE = "start_date";
    private static final String NICKNAME = "nickname";
    private static final String TAX_RATE = "tax_rate";
    private static final String USE_TAX_RATE = "use_tax_rate";
    private static final String TITLE_FEE = "title_fee";
    private static final String LIEN_FEE = "lien_fee";
}
