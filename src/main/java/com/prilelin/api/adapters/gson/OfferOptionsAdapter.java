/*
 * Converts the two OfferOptions variants, cash only and cash with financing, to and from one flat
 * JSON object. Writing picks the keys by the runtime subtype. Reading collects whichever of the
 * five keys appear, then picks the variant from which of them are present.
 */
package com.prilelin.api.adapters.gson;

import com.prilelin.api.models.OfferOptions;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OfferOptionsAdapter extends TypeAdapter<OfferOptions> {
    
    public static final OfferOptionsAdapter INSTANCE = new OfferOptionsAdapter();
    
    private OfferOptionsAdapter() { }
    
    @Override
    public void write(JsonWriter writer, OfferOptions options) throws IOException {
        
        // Null or any other subtype fails both instanceof checks and is written as an empty object
        // {}.
        writer.beginObject();
        
        if (options instanceof OfferOptions.Cash) {
            writer.name(MIN_CASH).value(((OfferOptions.Cash) options).getMinOffer());
            writer.name(MAX_CASH).value(((OfferOptions.Cash) options).getMaxOffer());
            writer.name(STEP).value(((OfferOptions.Cash) options).getStep());
        } else if (options instanceof OfferOptions.CashAndFinance) {
            writer.name(MIN_CASH).value(((OfferOptions.CashAndFinance) options).getMinCashOffer());
            writer.name(MAX_CASH).value(((OfferOptions.CashAndFinance) options).getMaxCashOffer());
            writer.name(MAX_FINANCED).value(((OfferOptions.CashAndFinance) options).getMaxFinanceOffer());
            writer.name(MIN_FINANCED).value(((OfferOptions.CashAndFinance) options).getMinFinanceOffer());
            writer.name(STEP).value(((OfferOptions.CashAndFinance) options).getStep());
        }
        
        writer.endObject();
    }
    
    @Override
    public OfferOptions read(JsonReader reader) throws IOException {
        
        Double minCash = null;
        Double maxCash = null;
        Double minFinanced = null;
        Double maxFinanced = null;
        Double step = null;
        
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                switch (reader.nextName()) {
                    case MIN_CASH:
                        // The cash bounds and step use nextDouble directly, so a JSON null there
                        // throws, while the financed bounds go through the helper, which turns a
                        // non-number into null.
                        minCash = reader.nextDouble();
                        break;
                    case MAX_CASH:
                        maxCash = reader.nextDouble();
                        break;
                    case MIN_FINANCED:
                        minFinanced = nextDouble(reader);
                        break;
                    case MAX_FINANCED:
                        maxFinanced = nextDouble(reader);
                        break;
                    case STEP:
                        step = reader.nextDouble();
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
        
        // All five values give CashAndFinance, the three cash values alone give Cash, and anything
        // less gives null. For example
        // {"min_cash_offer":100,"max_cash_offer":500,"step":50,"max_financed_offer":null} leaves
        // maxFinanced null, so the result is Cash(500, 100, 50). The constructors take max before
        // min.
        return minFinanced != null && maxFinanced != null && maxCash != null && minCash != null && step != null ?
            new OfferOptions.CashAndFinance(maxCash, minCash, maxFinanced, minFinanced, step) :
            maxCash != null && minCash != null && step != null ?
                new OfferOptions.Cash(maxCash, minCash, step) :
                null;
    }
    
    /**
     * Only a NUMBER token is parsed; any other token, including null or a quoted number, is
     * skipped and gives null.
     */
    private Double nextDouble(JsonReader reader) throws IOException {
        
        Double parsed = null;
        JsonToken token = reader.peek();
        switch (token) {
            case NUMBER:
                parsed = reader.nextDouble();
                break;
            default:
                reader.skipValue();
                break;
        }
        
        return parsed;
    }
    
    /**
     * Wire keys shared by read and write.
     */
    private static final String MIN_CASH = "min_cash_offer";
    private static final String MAX_CASH = "max_cash_offer";
    private static final String MIN_FINANCED = "min_financed_offer";
    private static final String MAX_FINANCED = "max_financed_offer";
    private static final String STEP = "step";
}
