package xyz.calderia.oas.thirdparty.org.luaj.vm2.server;

import java.io.InputStream;
import java.io.Reader;

/**
 * Public interface for launching Lua scripts.
 */
public interface Launcher {

	/**
	 * Launch a Lua script with params.
	 */
	Object[] launch( String script, Object[] args );
	
	/**
	 * Launch a Lua script given its InputStream.
	 */
	Object[] launch( InputStream script, Object[] args );
	
	/**
	 * Launch a Lua script given its Reader.
	 */
	Object[] launch( Reader script, Object[] args );
}
