/*
 * Builds a truth assignment for a raw material greedily, one variable at a time. For each variable
 * it Shannon-reduces the material once with the positive and once with the negative literal. It
 * scores each reduction with the SAT solver's bias polynomial evaluated at its maximum bias and
 * keeps the literal with the higher score.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.satsolver.OutputI;
import edu.neu.ccs.satsolver.SATSolverUtil;

import gen.Assignment;
import gen.IntermediateProduct;
import gen.Literal;
import gen.Neg;
import gen.Pos;
import gen.RawMaterial;
import gen.Variable;

/**
 * Class to handle assigning values to the variables of a raw material.
 */
public class Assigner {
    public static IntermediateProduct setAssignment(RawMaterial rm ) {
        List<Variable> vars = GetVars.traverse(rm);
        List<Literal> assigns = List.create();
        for (Variable v : vars) {
            RawMaterial v_true = Shannon.shannon(rm, new Literal(new Pos(), v));
            RawMaterial v_false = Shannon.shannon(rm, new Literal(new Neg(), v));
            CSPInput input = new CSPInput(v_true);
            OutputI output = SATSolverUtil.calculateBias(input);
            double expected_true = output.getPolynomial().eval(output.getMaxBias());
            input = new CSPInput(v_false);
            output = SATSolverUtil.calculateBias(input );
            double expected_false = output.getPolynomial().eval(output.getMaxBias());
            assigns = assigns.push(new Literal(expected_true >= expected_false?
                    new Pos() : new Neg(), v));
            // Ties go to the positive literal, and the chosen reduction replaces rm, so each later
            // variable is scored with the earlier choices already fixed.
            rm = expected_true >= expected_false? v_true : v_false;

        }
        return new IntermediateProduct(new Assignment(assigns));
    }
}
