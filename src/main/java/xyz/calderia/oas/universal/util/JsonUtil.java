/*
 * Converts an org.json object tree into LuaJ tables for Lua code. toLuaTable copies each key of an
 * object through toLuaValue, which recurses into nested objects and arrays and maps numbers,
 * booleans and strings to Lua values.
 */
package xyz.calderia.oas.universal.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaTable;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;

public class JsonUtil
{
	/**
	 * Objects become tables, arrays tables indexed from 1; JSON null becomes nil.
	 */
	public static LuaTable toLuaTable(JSONObject object)
	{
		LuaTable table = new LuaTable();
		Iterator<?> keys = object.keys();
		while(keys.hasNext())
		{
			String key = (String) keys.next();
			table.set(key, toLuaValue(object.opt(key)));
		}
		return table;
	}

	private static LuaValue toLuaValue(Object value)
	{
		if(value instanceof JSONObject)
			return toLuaTable((JSONObject) value);
		if(value instanceof JSONArray)
		{
			JSONArray array = (JSONArray) value;
			LuaTable table = new LuaTable();
			// Keys are shifted by one because Lua sequences start at 1: a 3-element array fills
			// keys 1, 2 and 3.
			for(int i = 0; i < array.length(); i++)
				table.set(i + 1, toLuaValue(array.opt(i)));
			return table;
		}
		if(value instanceof Number)
			return LuaValue.valueOf(((Number) value).doubleValue());
		if(value instanceof Boolean)
			return LuaValue.valueOf((Boolean) value);
		if(value instanceof String)
			return LuaValue.valueOf((String) value);
		// Reached by JSONObject.NULL and by any other type.
		return LuaValue.NIL;
	}
}
