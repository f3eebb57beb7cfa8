/*
 * Finds this player's derivatives that need finishing and appends one transaction per derivative,
 * built by a Finisher wrapped around the finish agent, to the shared transaction record.
 */
package player.threads;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Player;
import gen.PlayerTransaction;

import player.PlayerI;
import player.Util;

import utils.Finisher;

/**
 * Finishes derivatives that have received raw material
 *
 */
public class FinishT implements Runnable {

	PlayerTransaction writeTo; PlayerI.FinishAgentI finishAgent; Player player;

	public FinishT(PlayerTransaction writeTo, PlayerI.FinishAgentI fAgent, Player p){
		this.writeTo = writeTo;
		this.finishAgent = fAgent;
		this.player = p;

	}

	public void run() {
		// Get all the derivatives that need finishing
		List<Derivative> toFinish = Util.toBeFinished(player);

		// Locked because the deliver thread appends to the same record concurrently.
		synchronized (this.writeTo) {


			this.writeTo.transactions = this.writeTo.transactions.append(
					toFinish.map(new Finisher(this.finishAgent)));
		}

	}

}
