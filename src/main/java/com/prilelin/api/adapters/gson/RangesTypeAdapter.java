/*
 * Converts Ranges, three min/max pairs for mileage, year and price, to and from a JSON object of
 * integers. Reading defaults every bound to 0, fills those whose keys hold numbers and skips
 * everything else. A non-object input yields null, while any object, even {}, yields a Ranges.
 */
package com.prilelin.api.adapters.gson;

import com.prilelin.api.models.Ranges;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RangesTypeAdapter extends TypeAdapter<Ranges> {
    
    public static final RangesTypeAdapter INSTANCE = new RangesTypeAdapter();
    
    private RangesTypeAdapter() { }
    
    @Override
    public Ranges read(JsonReader reader) throws IOException {
        
        int minMileage = 0;
        int maxMileage = 0;
        int minYear = 0;
        int maxYear = 0;
        int minPrice = 0;
        int maxPrice = 0;
        
        // An object always produces a Ranges; {} gives one with all six bounds at 0.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                String name = reader.nextName();
                if (name == null) {
                    continue;
                }
                
                switch (name) {
                    case MIN_MILEAGE:
                        // Each bound goes through nextInt below, so a bad value becomes 0 instead
                        // of stopping the parse.
                        minMileage = nextInt(reader);
                        break;
                    case MAX_MILEAGE:
                        maxMileage = nextInt(reader);
                        break;
                    case MIN_YEAR:
                        minYear = nextInt(reader);
                        break;
                    case MAX_YEAR:
                        maxYear = nextInt(reader);
                        break;
                    case MIN_PRICE:
                        minPrice = nextInt(reader);
                        break;
                    case MAX_PRICE:
                        maxPrice = nextInt(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            
            reader.endObject();
            
        } else {
            // The skipped value is consumed before returning, so the reader stays positioned after
            // it.
            reader.skipValue();
            return null;
        }
        
        // For example {"min_year":2015,"max_price":"abc"} skips the string and gives Ranges(0, 0,
        // 2015, 0, 0, 0).
        return new Ranges(minMileage, maxMileage, minYear, maxYear, minPrice, maxPrice);
    }
    
    /**
     * Only a NUMBER token is read; anything else, null included, is skipped and gives 0. A
     * non-integer such as 12.5 makes reader.nextInt throw.
     */
    private int nextInt(JsonReader reader) throws IOException {
        int parsed = 0;
        JsonToken token = reader.peek();
        switch (token) {
            case NUMBER:
                parsed = reader.nextInt();
                break;
            default:
                reader.skipValue();
                break;
        }
        
        return parsed;
    }
    
    @Override
    public void write(JsonWriter writer, Ranges ranges) throws IOException {
        
        // A null Ranges is written as JSON null, and read returns null for it because it is not an
        // object.
        if (ranges == null) {
            writer.nullValue();
        } else {
            
            writer.beginObject();
            writer.name(MIN_MILEAGE)
                .value(Integer.valueOf(ranges.getMinMileage()));
            writer.name(MAX_MILEAGE)
                .value(Integer.valueOf(ranges.getMaxMileage()));
            writer.name(MIN_YEAR)
                .value(Integer.valueOf(ranges.getMinYear()));
            writer.name(MAX_YEAR)
                .value(Integer.valueOf(ranges.getMaxYear()));
            writer.name(MIN_PRICE)
                .value(Integer.valueOf(ranges.getMinPrice()));
            writer.name(MAX_PRICE)
                .value(Integer.valueOf(ranges.getMaxPrice()));
            writer.endObject();
        }
    }
    
    /**
     * Wire keys shared by read and write.
     */
    private static final String MIN_MILEAGE = "min_mileage";
    private static final String MAX_MILEAGE = "max_mileage";
    private static final String MIN_YEAR = "min_year";
    private static final String MAX_YEAR = "max_year";
    private static final String MIN_PRICE = "min_price";
    private static final String MAX_PRICE = "max_price";
}
