// Stand-in for the SAT bias library: the expected satisfied fraction and the bias that maximizes it.
package edu.neu.ccs.satsolver;

public interface OutputI {
    Polynomial getPolynomial();

    double getMaxBias();
}
