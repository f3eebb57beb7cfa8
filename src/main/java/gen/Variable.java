package gen;

import edu.neu.ccs.demeterf.demfgen.lib.ident;

/**
 * A variable of a raw material; equal by its identifier.
 */
public class Variable {
	public ident id;

	public Variable(ident id) {
		this.id = id;
	}

	public boolean equals(Object o) {
		return o instanceof Variable && ((Variable) o).id.equals(id);
	}

	public int hashCode() {
		return id.hashCode();
	}
}
