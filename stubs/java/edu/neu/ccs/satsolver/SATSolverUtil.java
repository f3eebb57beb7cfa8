// Stand-in for the SAT bias library: computes the bias polynomial of weighted 3-variable relations.
package edu.neu.ccs.satsolver;

public class SATSolverUtil {
    /**
     * Bit i of a relation number is set when row i holds, row = 4*first + 2*second + third
     * variable. The polynomial is the expected satisfied fraction when each variable is true with
     * probability x; the max bias is the x in [0,1] where it is largest.
     */
    public static OutputI calculateBias(InputInitialI input) {
        final Polynomial p = new Polynomial();
        double[] c = p.coefficients;
        for (PairI pair : input.getPairs())
            for (int row = 0; row < 8; row++)
                if ((pair.getRelationNumber() >> row & 1) == 1) {
                    // x^ones * (1-x)^falses, with (1-x)^falses expanded binomially
                    int ones = Integer.bitCount(row), falses = 3 - ones, binomial = 1;
                    for (int j = 0; j <= falses; j++) {
                        c[ones + j] += pair.getFraction() * binomial * (j % 2 == 0 ? 1 : -1);
                        binomial = binomial * (falses - j) / (j + 1);
                    }
                }
        // The largest value lies at an end of [0,1] or where p'(x) = c1 + 2 c2 x + 3 c3 x^2 is 0.
        double a = 3 * c[3], b = 2 * c[2], d = b * b - 4 * a * c[1];
        double[] candidates = a != 0 && d >= 0
                ? new double[] {0, 1, (-b + Math.sqrt(d)) / (2 * a), (-b - Math.sqrt(d)) / (2 * a)}
                : new double[] {0, 1, a == 0 && b != 0 ? -c[1] / b : 0};
        double best = 0;
        for (double x : candidates)
            if (x >= 0 && x <= 1 && p.eval(x) > p.eval(best)) best = x;
        final double maxBias = best;
        return new OutputI() {
            public Polynomial getPolynomial() {
                return p;
            }

            public double getMaxBias() {
                return maxBias;
            }
        };
    }
}
