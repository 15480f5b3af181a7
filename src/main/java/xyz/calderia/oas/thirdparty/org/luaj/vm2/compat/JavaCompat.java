package xyz.calderia.oas.thirdparty.org.luaj.vm2.compat;

/**
 * Platform hooks; a platform's subclass overrides what its Java API can do better.
 */
public class JavaCompat {

	public long doubleToRawLongBits(double x) {
		return Double.doubleToLongBits(x);
	}

}
