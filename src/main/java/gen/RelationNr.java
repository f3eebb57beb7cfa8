package gen;

/**
 * A relation of three variables, 0..255: bit i is set when row i holds, row = 4*first + 2*second +
 * third variable.
 */
public class RelationNr {
	public int v;

	public RelationNr(int v) {
		this.v = v;
	}

	public boolean equals(Object o) {
		return o instanceof RelationNr && ((RelationNr) o).v == v;
	}

	public int hashCode() {
		return v;
	}
}
