package com.lanvotro.instrument.internal;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    public static int hashValue(Object value) {
        if (value instanceof JSONObject)
            return hashObject((JSONObject) value);
        else if (value instanceof JSONArray)
            return hashArray((JSONArray) value);

        return value.hashCode();
    }

    public static int hashArray(JSONArray array) {
        int result = 1;

        for (int i = 0; i < array.length(); i++) {
            result = (31 * result) + hashValue(array.opt(i));
        }

        return result;
    }

    public static int hashObject(JSONObject json) {
        int result = 0;
        Iterator<String> it = json.keys();

        while (it.hasNext()) {
            String key = it.next();
            Object value = json.opt(key);
            result += key.hashCode() ^ hashValue(value);
        }

        return result;
    }

    public static boolean deepEquals(Object a, Object b) {

        if (a instanceof JSONObject && b instanceof JSONObject)
            return objectsEqual((JSONObject) a, (JSONObject) b);
        else if (a instanceof JSONArray && b instanceof JSONArray)
            return arraysEqual((JSONArray) a, (JSONArray) b);
        else
            return Objects.equals(a, b);
    }


    public static boolean arraysEqual(JSONArray a1, JSONArray a2) {
        if (a1 == null && a2 == null)
            return true;
        else if (a1 != null && a2 == null)
            return false;
        else if (a1 == null && a2 != null)
            return false;
        else {
            if (a1.length() != a2.length())
                return false;

            for (int i = 0; i < a1.length(); i++) {
                Object i1 = a1.opt(i);
                Object i2 = a2.opt(i);

                if (!deepEquals(i1, i2))
                    return false;
            }
            return true;
        }
    }

    public static boolean objectsEqual(JSONObject o1, JSONObject o2) {
        if (o1 == null && o2 == null)
            return true;
        else if (o1 != null && o2 == null)
            return false;
        else if (o1 == null && o2 != null)
            return false;
        else {
            if (o1.length() != o2.length())
                return false;
            Iterator<String> it = o1.keys();

            while (it.hasNext()) {
                String key = it.next();

                if (!o2.has(key))
                    return false;

                Object user = o1.opt(key);
                Object existing = o2.opt(key);

                if (!deepEquals(user, existing))
                    return false;
            }
            return true;
        }
    }


}
