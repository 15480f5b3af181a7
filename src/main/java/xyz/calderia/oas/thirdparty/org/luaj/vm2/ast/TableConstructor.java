/*
 * Expression holding a list of table fields; accept passes it to the visitor.
 */
package xyz.calderia.oas.thirdparty.org.luaj.vm2.ast;

import java.util.List;

public class TableConstructor extends Exp {
	
	public List<TableField> fields;
		
	@Override
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

}
