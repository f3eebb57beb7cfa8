package player.threads;

import gen.CreateTrans;
import gen.Derivative;
import gen.Player;
import gen.PlayerTransaction;

import player.PlayerI;
import player.Util;

/**
 * Creates a new derivative and records its creation
 *
 */
public class CreateT implements Runnable {

	PlayerTransaction writeTo; PlayerI.CreateAgentI createAgent; Player player;
	public CreateT(PlayerTransaction to, PlayerI.CreateAgentI cAgent, Player p){
		writeTo = to;
		createAgent = cAgent;
		player = p;
	}

	public void run() {
		// Create a new derivative avoiding the existing types
			Derivative der = createAgent.createDerivative(player, Util.existingTypes());
			// The shared transaction list is changed only under its own lock, as in the other
			// tasks.
			synchronized (writeTo) {
			writeTo.transactions = writeTo.transactions.append(
					new CreateTrans(der.name, der.type, der.price));
			}
	}
}
