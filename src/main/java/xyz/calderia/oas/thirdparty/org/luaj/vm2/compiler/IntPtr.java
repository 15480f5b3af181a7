package xyz.calderia.oas.thirdparty.org.luaj.vm2.compiler;

/**
 * IntPtr is a simple pointer to an int value, to allow values to be 
 * passed around and modified like pointers in C. 
 */
public class IntPtr {
	/**
	 * Package-private; the no-arg constructor leaves it at zero.
	 */
	int i;
	IntPtr() { }
	IntPtr(int value) { i = value; }
}
