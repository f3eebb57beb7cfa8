package gen;

/**
 * One relation of a type; equal by its relation number.
 */
public class TypeInstance {
	public RelationNr r;

	public TypeInstance(RelationNr r) {
		this.r = r;
	}

	/** The bare relation number. */
	public String print() {
		return "" + r.v;
	}

	public boolean equals(Object o) {
		return o instanceof TypeInstance && ((TypeInstance) o).r.equals(r);
	}

	public int hashCode() {
		return r.hashCode();
	}
}
