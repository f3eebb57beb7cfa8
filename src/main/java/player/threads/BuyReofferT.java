package player.threads;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.BuyTrans;
import gen.Derivative;
import gen.Player;
import gen.PlayerID;
import gen.PlayerTransaction;
import gen.Transaction;

import player.PlayerI;
import player.Util;
import player.playeragent.ReofferAgent;

import utils.PriceReducer;

/**
 * Attempts to buy derivatives offered by others, and if none are bought,
 * reoffers them for less
 *
 */
public class BuyReofferT implements Runnable {

	PlayerTransaction writeTo; PlayerI.BuyAgentI buyAgent; Player player;
	public BuyReofferT(PlayerTransaction to, PlayerI.BuyAgentI bAgent, Player p){
		writeTo = to;
		buyAgent = bAgent;
		player = p;
	}

	public void run() {

			/** Retrieve things we can buy, using our own strategy **/

			//	1)	Pick which derivatives to buy
			//	2)	Append purchases as Transactions to result

			List<Derivative> forSale = Util.forSaleByOthers(player.id);
			// With nothing offered by others, no transaction is written at all, neither buy nor
			// reoffer.
			if (!forSale.isEmpty()){
				// Use the buy agent to get a list of all derivatives we're
				// attempting to buy
				final double account = Util.getAccount(player);
				List<Derivative> bought = buyAgent.buyDerivatives(forSale, account);
				// If none, reoffer one of each type for less
				if (!bought.isEmpty()){
					for (Derivative d : bought){
						// The lock is taken for each append because other tasks may change the
						// same transaction list.
						synchronized (writeTo) {
						writeTo.transactions = writeTo.transactions.append(
								new BuyTrans(d.name));}
					}

					// Buying and reoffering are exclusive. Once anything is bought, nothing is
					// reoffered in this run.
					return;
				} else {
					/** There is nothing we want to buy, reoffer instead **/

					//  Now we must lower sale prices on stuff nobody wants
					List<Transaction> prices =
							reofferAll(forSale, this.player.id);
					synchronized (this.writeTo) {
						this.writeTo.transactions =
							this.writeTo.transactions.append(prices); }

				}
			}
	}


	// use our map function to easily get all transactions
	private List<Transaction> reofferAll(List<Derivative> forSale, PlayerID pid) {
		// Only one derivative per type is reoffered, each lowered through ReofferAgent by the
		// minimum price decrement.
		return Util.uniquelyTyped(forSale)
				// Now apply our price-reducing mapping function to these filtered derivatives
				.map(new PriceReducer(new ReofferAgent(), pid));
	}
}
