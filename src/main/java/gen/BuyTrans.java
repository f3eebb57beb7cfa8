/*
 * Names the derivative to buy, and print writes only that name, in quotes.
 */
package gen;

/**
 * Buying a derivative.
 */
public class BuyTrans extends Transaction {
	public BuyTrans(String name) {
		super(name);
	}

	public String print() {
		return "buy[ \"" + name + "\" ]";
	}
}
