// Stand-in for the SAT bias library: a polynomial of degree at most 3.
package edu.neu.ccs.satsolver;

public class Polynomial {
    /** coefficients[k] is the coefficient of x^k. */
    final double[] coefficients = new double[4];

    public double eval(double x) {
        double[] c = coefficients;
        return c[0] + x * (c[1] + x * (c[2] + x * c[3]));
    }
}
