package gen;

/**
 * Delivering raw material for a sold derivative.
 */
public class DeliverTrans extends Transaction {
	public RawMaterial raw;

	public DeliverTrans(String name, RawMaterial raw) {
		super(name);
		this.raw = raw;
	}

	public String print() {
		return "deliver[ \"" + name + "\" " + raw.print() + " ]";
	}
}
