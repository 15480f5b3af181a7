package xyz.calderia.oas.thirdparty.org.luaj.vm2.lib;

import java.io.InputStream;

/**
 * Interface for finding resources, e.g. Lua scripts, given instance names through lua-code,
 * e.g. used by require(instancename).
 */
public interface ResourceFinder {
	
	/** Find a resource for a script.  */
	public InputStream findResource(String filename);
}
