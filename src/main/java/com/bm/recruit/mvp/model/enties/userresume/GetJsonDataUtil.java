/*
 * Reads a whole asset file into one string by joining its lines.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // No charset is passed, so the bytes are decoded with the platform default charset.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line terminators, so the lines are joined with no separator between
            // them.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, whatever text was read so far is still
            // returned, possibly an empty string, instead of an error.
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }
}
