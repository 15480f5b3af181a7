/*
 * Feeds JsonUtil one nested object holding an array and checks each conversion: a quoted amount
 * stays a string, numbers come back numeric, true becomes TRUE and null reads as nil.
 */
package xyz.calderia.oas.universal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;

class JsonUtilTest {
    @Test
    void convertsNestedObjectsArraysNumbersBooleansAndNull() throws Exception {
        LuaTable table = JsonUtil.toLuaTable(new JSONObject(
                "{\"type\":\"donation\",\"message\":[{\"name\":\"Alice\",\"amount\":\"10.00\",\"count\":3,\"rate\":1.5,\"paid\":true,\"note\":null}]}"));

        assertEquals("donation", table.get("type").tojstring());
        // message is a one-element array, so its object sits at key 1 and the table's length is 1.
        LuaValue first = table.get("message").get(1);
        assertEquals(1, table.get("message").length());
        assertEquals("Alice", first.get("name").tojstring());
        assertEquals(LuaValue.TSTRING, first.get("amount").type());
        assertEquals(3, first.get("count").toint());
        assertEquals(1.5, first.get("rate").todouble());
        assertEquals(LuaValue.TRUE, first.get("paid"));
        assertTrue(first.get("note").isnil());
    }
}
