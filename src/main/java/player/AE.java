package player;

import player.playeragent.BuyAgent;
import player.playeragent.CreateAgent;
import player.playeragent.DeliverAgent;
import player.playeragent.FinishAgent;

/**
 *  This player is an assignment-specific player that
 *  uses BuyAgent and FinishAgent to determine buying and
 *  selling of derivatives
 *
 */
public class AE implements PlayerI {

	/**
	 *  The agents this player hands out to the runner.
	 */
	private BuyAgent buyAgent;
	private CreateAgent createAgent;
	private DeliverAgent deliverAgent;
	private FinishAgent finishAgent;

	/**
	 * Each agent is built once here, so every getter hands out the same instance for the life of
	 * this player.
	 */
	public AE(){
		buyAgent = new BuyAgent();
		createAgent = new CreateAgent();
		deliverAgent = new DeliverAgent();
		finishAgent = new FinishAgent();
	}


    /**
     * Entry point of the AE player
     * @param args Starts with the indexed ID of the player
     * @throws InterruptedException
     */
    public static void main(String[] args) throws InterruptedException {
    	/* Instantiate the runner */
        new PlayerRunner(args[0], new AE()).main();
    }


	/* (non-Javadoc)
	 * @see player.PlayerI#getName()
	 */
	public String getName() {
		// This name becomes the Player name, which prefixes fresh derivative names and names the
		// committed "_done.input" file.
		return "AE2";
	}


	/* (non-Javadoc)
	 * @see player.PlayerI#getBuyAgent()
	 */
	@Override
	public BuyAgentI getBuyAgent() {
		return this.buyAgent;
	}

	/* (non-Javadoc)
	 * @see player.PlayerI#getCreateAgent()
	 */
	@Override
	public CreateAgentI getCreateAgent() {
		return this.createAgent;
	}

	/* (non-Javadoc)
	 * @see player.PlayerI#getDeliverAgent()
	 */
	@Override
	public DeliverAgentI getDeliverAgent() {
		return this.deliverAgent;
	}

	/* (non-Javadoc)
	 * @see player.PlayerI#getFinishAgent()
	 */
	@Override
	public FinishAgentI getFinishAgent() {
		return this.finishAgent;
	}
}
