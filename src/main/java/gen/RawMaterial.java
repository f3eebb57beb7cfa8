package gen;

/**
 * The raw material of a derivative: a weighted constraint set.
 */
public class RawMaterial {
	public RawMaterialInstance instance;

	public RawMaterial(RawMaterialInstance instance) {
		this.instance = instance;
	}

	public String print() {
		StringBuilder s = new StringBuilder("rm[");
		for (Constraint c : instance.cs) s.append("\n    ").append(c.print());
		return s.append(" ]").toString();
	}
}
