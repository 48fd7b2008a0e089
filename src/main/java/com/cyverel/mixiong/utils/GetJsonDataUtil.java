/*
 * Reads a text file from the app's assets through the given Context and returns its whole content
 * as one string, with the line breaks dropped.
 */
package com.cyverel.mixiong.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 功能：解析所需的JSON文件
 */

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a failed open or read, the trace is printed and the text read so far, possibly
            // empty, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
