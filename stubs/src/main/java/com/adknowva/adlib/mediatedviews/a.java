// Stands in for R8-outlined helpers that landed in an ad SDK's package under the name a (not served):
// c reads a JSON array of strings, w turns an array into a list, s tells whitespace characters.
package com.adknowva.adlib.mediatedviews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    private a() {}

    /** The strings of the array under key; throws JSONException when it is missing or not an array. */
    public static List<String> c(JSONObject json, String key) throws JSONException {
        JSONArray array = json.getJSONArray(key);
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        return list;
    }

    public static List<String> w(String[] items) { return new ArrayList<>(Arrays.asList(items)); }

    public static boolean s(char ch) { return Character.isWhitespace(ch); }
}
