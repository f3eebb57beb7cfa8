package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * The players' balances.
 */
public class Accounts {
	public List<Pair<PlayerID, Double>> balances;

	public Accounts(List<Pair<PlayerID, Double>> balances) {
		this.balances = balances;
	}

	public static Accounts parse(String text) throws ParseException {
		Parser p = new Parser(text);
		return p.end(p.accounts());
	}

	/** The player's balance; a player with no account has 0. */
	public double getAccount(Player p) {
		for (Pair<PlayerID, Double> b : balances) if (b.a.equals(p.id)) return b.b;
		return 0.0;
	}
}
