/*
 * Supplies doubleToRawLongBits through the standard Double method, which keeps a NaN's exact bit
 * pattern.
 */
package xyz.calderia.oas.thirdparty.org.luaj.vm2.lib.jse;

import xyz.calderia.oas.thirdparty.org.luaj.vm2.compat.JavaCompat;

/**
 * JavaCompat subclass for JSE environments.
 */
public class JavaCompatJSE extends JavaCompat {

	@Override
	public long doubleToRawLongBits(double x) {
		return Double.doubleToRawLongBits(x);
	}

}
