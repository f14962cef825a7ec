/*
 * Reads a named asset file line by line and returns its content as one string; if opening or
 * reading fails, the error is printed and whatever was read so far is returned, an empty string
 * when nothing was.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from the assets folder into one string.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Decodes as UTF-8 explicitly so non-ASCII text in the asset is read the same on every
            // device.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped; JSON text stays valid because JSON strings cannot hold
                // raw line breaks.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
