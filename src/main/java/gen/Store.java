/*
 * Wraps the list of derivatives; parse reads a whole store[ ... ] text and throws ParseException
 * if any tokens are left over.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * All the game's derivatives.
 */
public class Store {
	public List<Derivative> stores;

	public Store(List<Derivative> stores) {
		this.stores = stores;
	}

	public static Store parse(String text) throws ParseException {
		Parser p = new Parser(text);
		return p.end(p.store());
	}
}
