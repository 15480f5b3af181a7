package xyz.calderia.oas.thirdparty.org.luaj.vm2;

/**
 * Error type indicating that a coroutine is no longer needed, and its thread should be aborted.
 */
public class OrphanedThread extends Error {
	
	/**
	 * Extends Error rather than Exception, so catch blocks for Exception do not intercept it.
	 */
	public OrphanedThread() {
		super("orphaned thread");
	}
	
}
