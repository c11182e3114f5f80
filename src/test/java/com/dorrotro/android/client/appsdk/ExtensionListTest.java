/*
 * An ExtensionList is read from a JSON array of objects with id, data and fail_if_unknown members
 * and is looked up by id. Adding an id that is already there replaces its entry. The list from
 * getExtensions, written out by Gson, reads back into the same entries, so the field names it
 * writes match the ones it reads.
 */
package com.dorrotro.android.client.appsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;

/** A request's extensions: read from the caller's JSON, one per identifier, written back as JSON. */
public class ExtensionListTest {

    @Test
    public void readsTheCallersExtensionsAndKeepsOnePerIdentifier() {
        ExtensionList list = new ExtensionList(JsonParser.parseString("["
                + "{\"id\":\"dorrotro.showTransaction\",\"data\":\"true\",\"fail_if_unknown\":false},"
                + "{\"id\":\"x.other\",\"data\":\"a\",\"fail_if_unknown\":true}]").getAsJsonArray());

        assertEquals("true", list.getExtension("dorrotro.showTransaction").data);
        // The id is already present, so this replaces its data; the size check below stays at two.
        list.addExtension("dorrotro.showTransaction", "false", false);

        JsonArray written = JsonParser.parseString(new Gson().toJson(list.getExtensions())).getAsJsonArray();
        assertEquals(2, written.size());
        // Rereading the written JSON shows the replaced data and the other entry's flag were kept.
        ExtensionList reread = new ExtensionList(written);
        assertEquals("false", reread.getExtension("dorrotro.showTransaction").getData());
        assertEquals("a", reread.getExtension("x.other").data);
        assertEquals(true, reread.getExtension("x.other").isFailIfUnknown());
    }

    @Test
    public void removeDropsOnlyThatIdentifier() {
        ExtensionList list = new ExtensionList();
        list.addExtension("a", "1", false);
        list.addExtension("b", "2", true);
        list.removeExtension("a");
        // Removing an id that is not in the list throws nothing and changes nothing.
        list.removeExtension("missing");

        assertNull(list.getExtension("a"));
        assertEquals("2", list.getExtension("b").data);
        assertFalse(list.getExtensions().isEmpty());
    }
}
