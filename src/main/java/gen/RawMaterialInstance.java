package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * The constraints of a raw material.
 */
public class RawMaterialInstance {
	public List<Constraint> cs;

	public RawMaterialInstance(List<Constraint> cs) {
		this.cs = cs;
	}
}
