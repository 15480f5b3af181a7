package xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.jse;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.LuaValue;
import xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.StringLib;

/** 
 * Extension of {@link StringLib} which formats numbers
 * using the Java JSE API.
 */
public class JseStringLib extends StringLib {

	/** 
	 * Perform String.format using java.util.Formatter, falling back
	 * to Lua's own form of the number if that fails.
	 * 
	 * @param src String to use as format.
	 * @param x number to be applied to the format.
	 */
	protected String format(String src, double x) {
		String out;
		// Catches Throwable, so any failure, such as a %d conversion applied to a Double, falls
		// back to Lua's own form.
		try {
			out = String.format(src, Double.valueOf(x));
		} catch (Throwable t) {
			out = LuaValue.valueOf(x).tojstring();
		}
		return out;
	}
}
