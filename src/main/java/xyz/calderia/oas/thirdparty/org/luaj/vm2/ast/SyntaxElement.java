package xyz.calderia.oas.thirdparty.org.luaj.vm2.ast;

/**
 * Base class for all syntax elements, holding line information.
 */
public class SyntaxElement {
	
	/** starting line number in the script */
	public int beginLine;
	
	/** starting column number in the script */
	public short beginColumn;

	/** ending line number in the script */
	public int endLine;

	/** ending column number in the script */
	public short endColumn;
	
}
