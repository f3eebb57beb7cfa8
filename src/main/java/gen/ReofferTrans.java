package gen;

/**
 * Offering a derivative again at a new price.
 */
public class ReofferTrans extends Transaction {
	public Price price;

	public ReofferTrans(String name, Price price) {
		super(name);
		this.price = price;
	}

	public String print() {
		return "reoffer[ \"" + name + "\" " + price.val + " ]";
	}
}
