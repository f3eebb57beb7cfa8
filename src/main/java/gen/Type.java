package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * The relations a derivative's raw material may use; equal by its instances, in order.
 */
public class Type {
	public List<TypeInstance> instances;

	public Type(List<TypeInstance> instances) {
		this.instances = instances;
	}

	public String print() {
		String s = "type[";
		for (TypeInstance t : instances) s += " " + t.print();
		return s + " ]";
	}

	public boolean equals(Object o) {
		return o instanceof Type && ((Type) o).instances.equals(instances);
	}

	public int hashCode() {
		return instances.hashCode();
	}
}
