package xyz.calderia.oas.thirdparty.org.luaj.vm2.ast;

/**
 * This is an identifier, a use of a name that has a possible different
 * meaning depending on the name scope at the point of its use.
 * 
 * The {@link #variable} variable is initially null.
 */
public class Name {

	/**
	 * Final, so the identifier text is fixed while variable may be assigned later.
	 */
	public final String name;
	
	public Variable variable;
	
	public Name(String name) {
		this.name = name;
	}
}
