package player;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Player;
import gen.PlayerID;
import gen.PlayerTransaction;
import gen.Transaction;

import player.threads.BuyReofferT;
import player.threads.CreateT;
import player.threads.DeliverT;
import player.threads.FinishT;

/**
 * Runs the threads based off a player's strategy
 *
 */
public class PlayerRunner {

	private Player player;
	private PlayerI aePlayer;
	private int round;
	private int rounds;

	public PlayerRunner(String pid, PlayerI play) {
		this(pid, play, 0);
	}

	/**
	 * Constructor for class
	 * @param pid The ID, which may be large as your number of players, unlike the assignment
	 * @param play The player
	 * @param round The current round
	 */
	public PlayerRunner(String pid, PlayerI play, int round) {
		this.aePlayer = play;
    	// parseInt throws NumberFormatException unless pid is a decimal integer.
    	this.player = new Player(new PlayerID(Integer.parseInt(pid)), play.getName());
        this.round = round;
        this.rounds = Util.getRounds();
	}

	/**
	 *
	 * Main driver of class. Runs buying/reoffering and creation first, then
	 * delivering and finishing on their own threads.
	 *
	 * @throws InterruptedException
	 */
	public void main() throws InterruptedException {
    	// Create local transactions to save to document until ready for selecting
    	List<Transaction> trans = List.create();
    	// One PlayerTransaction is shared by all four tasks. Every append locks on it, and it is
    	// written once after all joins.
    	PlayerTransaction toWrite = new PlayerTransaction(player, trans);

        // Instantiate threads w/bulk of work w/ options for easy addition as players need
        Thread bT = new Thread(new BuyReofferT(toWrite, aePlayer.getBuyAgent(), player));
        Thread cT = new Thread(new CreateT(toWrite, aePlayer.getCreateAgent(), player));
        Thread dT = new Thread(new DeliverT(toWrite, aePlayer.getDeliverAgent(), player));
        Thread fT = new Thread(new FinishT(toWrite, aePlayer.getFinishAgent(), player));

        // Buy and create run in this thread; finish and deliver run concurrently
        if (round <= rounds){
            // run() executes on this thread, so buying and then creation finish before delivery
            // and finishing start.
            bT.run(); cT.run();
        }
        // Delivery and finishing run concurrently with each other, both appending to toWrite under
        // its lock.
        dT.start(); fT.start();
        if (round <= rounds){
            // These were never started, so join returns at once.
            bT.join(); cT.join();
        }
        dT.join(); fT.join();

        // Commit transaction
        Util.commitTransaction(toWrite);

	}
}
