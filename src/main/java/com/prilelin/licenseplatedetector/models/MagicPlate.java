/*
 * Loads a JSON asset that maps plate text to CarDetails into a map when constructed, then answers
 * lookups from it. loadJSONFromAsset reads the whole asset into a UTF-8 string and Gson turns that
 * into the map. detailsFor and hasPlate then look entries up by plate text.
 */
package com.prilelin.licenseplatedetector.models;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilelin.licenseplatedetector.cloud.CarDetails;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class MagicPlate {
    /**
     * Keyed by plate text alone; the state argument plays no part in lookups.
     */
    Map<String, CarDetails> map = new HashMap<String, CarDetails>();

    public MagicPlate(AssetManager manager, String plateFile) {
        // A missing or unreadable asset leaves the map empty, so every plate goes to the lookup.
        String json = loadJSONFromAsset(manager, plateFile);
        if (json != null) {
            // The TypeToken keeps the generic Map<String, CarDetails> type, so Gson builds
            // CarDetails values rather than plain maps.
            Map<String, CarDetails> plates = new Gson().fromJson(json, new TypeToken<Map<String, CarDetails>>() {}.getType());
            // Gson returns null for empty JSON input, so this check keeps putAll from receiving
            // null.
            if (plates != null) {
                map.putAll(plates);
            }
        }
    }

    public CarDetails detailsFor(String state, String plate) {
        // Returns null when the plate text has no entry.
        if (hasPlate(state, plate)) {
            return map.get(plate);
        }
        return null;
    }

    public boolean hasPlate(String state, String plate) {
        return map.containsKey(plate);
    }

    public static String loadJSONFromAsset(AssetManager assetManager, String filename) {
        try {
            InputStream is = assetManager.open(filename);
            // Sizes the buffer from available() and fills it with a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
