/*
 * Exercises AE parts by hand and prints the results. main runs only the finishing check, which
 * parses a fixed derivative and prints it next to the product that AE's finish agent makes from
 * it. The coin-flip check must be called on its own.
 */
package player;

import gen.Derivative;
import gen.FinishedProduct;
import gen.ParseException;

import java.text.DecimalFormat;

/**
 *
 * Flip a coin...
 *
 */
public class Test {

	static DecimalFormat form;
	static{
		form = new DecimalFormat("0.00000");
	}


    /**
     *
     * @param args
     * @throws ParseException
     */
    public static void main(String args[]) throws ParseException{
    	testFinish();
    }


	/**
	 * Checks that the weighted coin flip matches its bias
	 */
	public static void testCoinFlip() {
		final int MAX = 100000; final double BIAS = 0.12345;
		int count=0;
		// The observed rate is count/MAX; its distance from BIAS should shrink as MAX grows.
		for (int i=0; i<MAX; i++){ if (Util.coinFlip(BIAS)) count++; }
		System.out.println(" * Bias of : " + BIAS);
		System.out.println(" *  Result : " + form.format(count/(double)MAX));
		System.out.println(" * Diff of : " + form.format(Math.abs(BIAS-count/(double)MAX)));
	}


	/**
	 *
	 * @throws ParseException
	 */
	public static void testFinish() throws ParseException {
		PlayerI.FinishAgentI finisher = (new AE()).getFinishAgent();

		Derivative what = Derivative.parse("deriv[\"GenericPlayer2_24819186_c173_4002_8069_00529a66db6b\" 2 1 0.2624321316666709   type[27 ]   rm[  1: 27 a b c        1: 27 d e f        1: 27 f b d ]]");

		FinishedProduct fin = finisher.finishDerivative(what);
		// Indents the continuation lines so multi-line printouts stay aligned under their labels.
		System.out.println( " What : " + what.print().replace("\n", "\n        ") + "\n" );
		System.out.println( "  Fin : " + fin.print().replace("\n", "\n        ") + "\n"  );
	}
}
