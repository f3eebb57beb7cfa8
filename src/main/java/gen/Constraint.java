/*
 * Holds one weighted relation over its variables. parse reads a single constraint and rejects
 * leftover text. print writes the weight, a colon, the relation number and the variable names,
 * which is the form parse reads back.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * A weighted relation over variables, written "weight: relation variables".
 */
public class Constraint {
	public Weight w;
	public RelationNr r;
	public List<Variable> vs;

	public Constraint(Weight w, RelationNr r, List<Variable> vs) {
		this.w = w;
		this.r = r;
		this.vs = vs;
	}

	public static Constraint parse(String text) throws ParseException {
		Parser p = new Parser(text);
		return p.end(p.constraint());
	}

	public String print() {
		String s = w.v + ": " + r.v;
		for (Variable v : vs) s += " " + v.id;
		return s;
	}
}
