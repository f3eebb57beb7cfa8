/*
 * Sums the weights of all constraints in a raw material; no constraints gives 0.
 */
package utils;

import gen.Constraint;
import gen.RawMaterial;

public class TotalWeight {
	public static Integer totalWeight(RawMaterial rm) {
		Integer answer = 0;
		
		for (Constraint c: rm.instance.cs) {
			answer += c.w.v;
		}
		
		return answer;
	}
}
