package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * What a player does in a round, written to the game's folder.
 */
public class PlayerTransaction {
	public Player player;
	public List<Transaction> transactions;

	public PlayerTransaction(Player player, List<Transaction> transactions) {
		this.player = player;
		this.transactions = transactions;
	}

	public String print() {
		StringBuilder s = new StringBuilder("ptrans[ player[ " + player.id.id + " \"" + player.name + "\" ]");
		for (Transaction t : transactions) s.append("\n  ").append(t.print());
		return s.append(" ]\n").toString();
	}
}
