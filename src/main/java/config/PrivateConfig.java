package config;

/**
 *
 * Parameters that are specific to the AE per the assignment specifications
 *
 */
public class PrivateConfig {
	// Upper bound on the number of constraints used when estimating how many
	// identifiers a raw material may use
	public static final int MAX_CONSTRAINTS = 4400;

	// How many new derivatives should we create per round
	public static final int MAX_TO_CREATE = 3;


	// By what fraction and how much we error our getAccount sum
	public static final double MAX_PRICE_ERROR = 0.005;
	// Random number tables we can use
	public static final int NUM_RN_LINES = 8;
}
