/*
 * Statement holding an ordered list of child statements and a name scope; add skips null
 * statements, and accept passes the block to the visitor.
 */
package xyz.calderia.oas.thirdparty.org.luaj.vm2.ast;

import java.util.ArrayList;
import java.util.List;

public class Block extends Stat {

	public List<Stat> stats;
	
	public NameScope scope;
	
	public Block() {
		super();
		stats = new ArrayList<Stat>();
	}
	
	public void add(Stat s) {
		if (s == null)
			return;

		stats.add(s);
	}
	
	@Override
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

}
