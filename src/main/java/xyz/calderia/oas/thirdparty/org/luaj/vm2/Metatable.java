/*
 * Interface for the weak-key and weak-value settings of a table's metatable, plus slot creation,
 * value wrapping and array reads.
 */
package xyz.calderia.oas.thirdparty.org.luaj.vm2;

interface Metatable {
	public boolean useWeakKeys();
	public boolean useWeakValues();
	public LuaValue toLuaValue();
	public LuaTable.Slot entry(LuaValue key, LuaValue value);
	public LuaValue wrap( LuaValue value );
	public LuaValue arrayget( LuaValue[] array, int index );
}
