package gen;

/**
 * An assignment of a raw material's variables with the quality it achieves.
 */
public class FinishedProduct {
	public IntermediateProduct ip;
	public Quality quality;

	public FinishedProduct(IntermediateProduct ip, Quality quality) {
		this.ip = ip;
		this.quality = quality;
	}

	public String print() {
		String s = "fp[ as[";
		for (Literal l : ip.assignment.literals) s += " " + l.sign.print() + " " + l.var.id;
		return s + " ] " + quality.val + " ]";
	}
}
