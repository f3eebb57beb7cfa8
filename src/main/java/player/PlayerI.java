package player;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.FinishedProduct;
import gen.Player;
import gen.Type;

/**
 *
 * An interface which a player of these games must conform
 *
 */
public interface PlayerI {


    /**
     *
     * @return The name of this player brand
     */
    public String getName();

    /**
     *
     * @return An object whose method buyDerivatives takes
     * derivatives for sale and returns a decision of which to buy
     */
    public BuyAgentI getBuyAgent();

    /**
     *
     * @return An object whose method createDerivative creates a new derivative
     */
    public CreateAgentI getCreateAgent();

    /**
     *
     * @return An object whose method deliverRawMaterial creates a new raw material
     */
    public DeliverAgentI getDeliverAgent();

    /**
     *
     * @return An object whose method finishDerivative creates a finished product
     */
    public FinishAgentI getFinishAgent();

	/**
	 *
	 * Provides all code for building relations from raw materials and agreeing to sell
	 *
	 */
	public interface CreateAgentI {
	    /**
	     *
	     * @param player
	     * @param existingDerTypes
	     * @return Creates a new type will not conflict with any of these
	     */
	    public Derivative createDerivative(final Player player, final List<Type> existingDerTypes);
	}


	/**
	 *
	 * Provides all code for whether to buy a derivative or not
	 *
	 */
	public interface BuyAgentI {
	    /**
	     *
	     * @param dersForSale Derivatives for sale
	     * @param bankAccount The money available
	     * @return The subset that we decide to buy per this bank account
	     */
	    public List<Derivative> buyDerivatives(
	    		final List<Derivative> dersForSale, final double bankAccount);
	}


	/**
	 *
	 * Provides all code for delivering raw material for a derivative
	 *
	 */
	public interface DeliverAgentI {
	    /**
	     *
	     * @param der A derivative For which to deliver a raw material
	     * @return The derivative with its raw material set
	     */
	    public Derivative deliverRawMaterial(final Derivative der);
	}


	/**
	 *
	 * Provides all code for finishing a derivative
	 *
	 */
	public interface FinishAgentI {
	    /**
	     *
	     * @param der The derivative to finish
	     * @return The finished product of that derivative
	     */
	    public FinishedProduct finishDerivative(final Derivative der);
	}

}
