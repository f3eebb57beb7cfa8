package player.threads;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Player;
import gen.PlayerTransaction;

import player.PlayerI;
import player.Util;

import utils.Deliverer;

/**
 * Delivers raw material for derivatives bought by the player
 *
 */
public class DeliverT implements Runnable {

	PlayerTransaction writeTo; PlayerI.DeliverAgentI deliverAgent; Player player;
	public DeliverT(PlayerTransaction writeTo, PlayerI.DeliverAgentI dAgent, Player p){
		this.writeTo = writeTo;
		this.deliverAgent = dAgent;
		this.player = p;

	}

	public void run() {

		// Get all the derivatives that need raw material
		List<Derivative> needRM = Util.needRawMaterial(player);

		// Locked because FinishT appends to the same list concurrently.
		synchronized (this.writeTo) {
		  // Deliverer maps each derivative needing raw material to one transaction. An empty list
		  // appends nothing.
		  writeTo.transactions = writeTo.transactions.append(needRM.map(
				new Deliverer(this.deliverAgent)
				));
		}

	}
}
