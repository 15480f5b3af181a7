package xyz.calderia.oas.thirdparty.org.luaj.vm2.ast;

/**
 * Syntax element that represents the outermost function of a lua chunk,
 * and contains the body.
 */
public class Chunk extends SyntaxElement {
	/**
	 * Final, so the body cannot be replaced after construction, though the Block itself stays
	 * mutable.
	 */
	public final Block block;
	
	public Chunk(Block b) {
		block = b;
	}
	
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

}
