package gen;

import edu.neu.ccs.demeterf.demfgen.lib.Option;
import edu.neu.ccs.demeterf.demfgen.lib.Some;

/**
 * A derivative: offered by its seller at a price for a type, perhaps bought, then given raw
 * material by the seller and finished by the buyer.
 */
public class Derivative {
	public String name;
	public PlayerID seller;
	public Option<PlayerID> optbuyer;
	public Price price;
	public Type type;
	public Option<RawMaterial> optraw;
	public Option<FinishedProduct> optfinished;

	public Derivative(String name, PlayerID seller, Option<PlayerID> optbuyer, Price price, Type type,
			Option<RawMaterial> optraw, Option<FinishedProduct> optfinished) {
		this.name = name;
		this.seller = seller;
		this.optbuyer = optbuyer;
		this.price = price;
		this.type = type;
		this.optraw = optraw;
		this.optfinished = optfinished;
	}

	public static Derivative parse(String text) throws ParseException {
		Parser p = new Parser(text);
		return p.end(p.derivative());
	}

	/** A copy offered by that player at that price. */
	public Derivative reoffer(PlayerID pid, Price p) {
		return new Derivative(name, pid, optbuyer, p, type, optraw, optfinished);
	}

	/** A copy holding that finished product. */
	public Derivative finish(FinishedProduct fp) {
		return new Derivative(name, seller, optbuyer, price, type, optraw, new Some<FinishedProduct>(fp));
	}

	public String print() {
		return "deriv[ \"" + name + "\" " + seller.id
				+ (optbuyer instanceof Some ? " " + optbuyer.inner().id : "") + " " + price.val + " "
				+ type.print() + (optraw instanceof Some ? "\n  " + optraw.inner().print() : "")
				+ (optfinished instanceof Some ? "\n  " + optfinished.inner().print() : "") + " ]";
	}
}
