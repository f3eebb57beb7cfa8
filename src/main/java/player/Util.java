package player;

import config.GlobalConfig;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Accounts;
import gen.Config;
import gen.Derivative;
import gen.Player;
import gen.PlayerID;
import gen.PlayerTransaction;
import gen.RelationNr;
import gen.Store;
import gen.Type;
import gen.TypeInstance;

import java.util.Random;
import java.util.UUID;

import utils.DerivativesFinder;
import utils.DocumentHandler;

/**
 *
 * Utility for common functions
 *
 */
public class Util {

	//
	// Misc.
	//

	/**
	 * This is the source of all randomness in our agents
	 * Faster than SecureRandom, sufficient for our needs here (as opposed to crypto)
	 */
	static Random rand = new Random();

	/**
	 * Get a (pseudo) random number from uniform distribution on [0.0,1.0)
	 * @return
	 */
	public static double random() {
		return rand.nextDouble();
	}

	public static int random(int bound) {
		// bound must be positive, or nextInt throws IllegalArgumentException.
		return rand.nextInt(bound);
	}

	/**
	 * Simple utility to flip a weighted coin. Pass in a probability of success; the function
	 * provides consistent, random success rate
	 * @param bias	probability of success
	 * @return true or false
	 */
	public static boolean coinFlip(double bias) {
		// random() lies in [0,1), so bias 0 never succeeds and bias 1 or more always does. Bias
		// 0.25 succeeds about one flip in four.
		if (random()<bias)
			return true;
		else
			return false;
	}

	/**
	 * Flips a fair coin
	 * @return true or false
	 */
	public static boolean coinFlip() {
		return coinFlip(0.5);
	}

	@SuppressWarnings("unused")
	public static void commitTransaction(PlayerTransaction pTrans){
    	// The file is named after the player, e.g. "AE2_done.input", and its path starts from
    	// "../" joined with GlobalConfig.SEPAR.
    	String fileName = pTrans.player.name + "_done.input";
		DocumentHandler.write(pTrans.print(),
				"../" + GlobalConfig.SEPAR + fileName);
	}


	//
	// Game-specific
	//


	/**
	 * Get the given player's current bank balance
	 * @param p player
	 * @return
	 */
	public static double getAccount(Player p) {
		// Accounts are reread from the parent directory on every call. Nothing is cached here.
		return getAccounts().getAccount(p);
	}

	public static List<Derivative> needRawMaterial(Player player) {
		return DerivativesFinder.findDersThatNeedRM(
				getStore().stores, player);
	}

	public static List<Derivative> toBeFinished(Player player) {
		return DerivativesFinder.findDersThatNeedFinishing(
				getStore().stores, player);
	}

	/**
	 *
	 * @return Minimum price decrement for a given player in this round
	 */
	public static double getMinPriceDec() {
		return getConfig().MPD;
	}

	public static int getRounds(){
		return getConfig().Rounds;
	}

	/**
	 * Gets the list of existing derivative types
	 *
	 * @return List of existing types
	 */
	public static List<Type> existingTypes() {

		return DerivativesFinder.findExistingDerTypes(
				getStore().stores // get the list of all derivatives
				);
	}

	/**
	 *
	 * @return All derivatives for sale from all players, reaches in to the store getter
	 */
	public static List<Derivative> forSale(){
		return DerivativesFinder.findDerivativesForSale(
				getStore().stores // get the list of all derivatives
				);
	}

	/**
	 * Finds all derivatives for sale by players other than ME
	 * @param playerID My ID
	 * @return
	 */
	public static List<Derivative> forSaleByOthers(PlayerID playerID){
		List<Derivative> forSale = forSale();
		List<Derivative> answer = List.create();
		for (Derivative d : forSale){
			// Compares with equals, so a derivative is left out only when its seller ID matches
			// ours by value.
			if (!d.seller.equals(playerID))
				answer=answer.push(d);
		}
		return answer;
	}

	/**
	 * Find among a list of derivatives only those that are uniquely typed
	 * @param forSale
	 * @return
	 */
	public static List<Derivative> uniquelyTyped(List<Derivative> forSale){
		return DerivativesFinder.findUniqueDerivatives(forSale);
	}

	/**
	 * Get a new name
	 * @param p Player whose name it will be
	 * @return unique string
	 */
	public static String freshName(Player p){
		UUID newID = UUID.randomUUID();
		// Hyphens become underscores, giving names like AE2_ followed by the UUID. Uniqueness
		// rests only on the random UUID.
		return p.name + "_" + newID.toString().replace('-', '_');
	}

	/**
	 * Quickly check until a fully fresh type is found
	 * @param existing existing types to avoid
	 * @return
	 */
	public static Type freshType(List<Type> existing) {
		Type type;
		do {
			 // Each candidate holds exactly one relation number in 0..255. existing must leave at
			 // least one of those 256 types free, or this loop never ends.
			 type = new Type(
					List.create(new TypeInstance(new RelationNr(random(256))))
					);
		} while (existing.contains(type));
		return type;
	}


	private static Accounts getAccounts() {
		return DocumentHandler.getAccounts(
				"../");
	}

	/**
	 * Store and config are also read afresh from the parent directory on each call.
	 */
	private static Store getStore() {
		return DocumentHandler.getStore(
				"../");
	}

	private static Config getConfig() {
		return DocumentHandler.getConfig(
				"../");
	}
}
