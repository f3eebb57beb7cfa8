package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import gen.Constraint;
import gen.Derivative;
import gen.RawMaterial;
import gen.RawMaterialInstance;
import gen.Type;
import gen.Variable;
import gen.Weight;

import java.util.StringTokenizer;

public class RawMaterialGenerator {
	ident[] idents;

	/**
	 * Sets up the array of identifiers (i1, i2, ...) to use when generated Constraints.
	 * 
	 * @param idents - The identifiers to use
	 */
	public void setIdents(ident[] idents) {
		this.idents = idents;
	}
	
	/**
	 * Sets up the array of identifiers (i1, i2, ...) to use when generated Constraints.
	 * 
	 * @param idents - The identifiers to use
	 */
	public void setIdents(String[] idents) {
		this.idents = new ident[idents.length];
		for (int i = 0; i < idents.length; i++) {
			this.idents[i] = new ident(idents[i]);
		}
	}
	
	/**
	 * Sets up the array of identifiers (i1, i2, ...) to use when generated Constraints.
	 * 
	 * @param idents - The identifiers to use
	 */
	public void setIdents(String idents) {
		// Splits on single spaces only; runs of spaces yield no empty identifiers.
		StringTokenizer tokenizer = new StringTokenizer(idents, " ");
		this.idents = new ident[tokenizer.countTokens()];
		for (int i = 0; i < this.idents.length; i++) {
			this.idents[i] = new ident(tokenizer.nextToken());
		}
	}
	
	/**
	 * Randomly generates a specified number of constraints, each with random weight (up to max weight)
	 * and random relationship (selected from the relationships defined in the Type for the Derivative
	 * object passed in).
	 * 
	 * @param d - The derivative we want to add to the raw materials of
	 * @param numConstraints - The number of constraints we wish to create
	 * @param maxWeight - The maximum weight for any constraint
	 * @return the derivative with its raw materials set
	 */
	public Derivative createRandomRawMaterials(Derivative d, int numConstraints, int maxWeight) {
		RawMaterial rm = new RawMaterial(new RawMaterialInstance(List.create(new Constraint[0])));
		List<Variable> vs = List.create(new Variable[0]);
		
		for (int i = 0; i < numConstraints; i++) {
			// Pick 3 random variables
			int v1 = (int)(Math.random() * this.idents.length);
			int v2 = (int)(Math.random() * this.idents.length);
			while (v2 == v1) v2 = (v2+1) % this.idents.length;
			int v3 = (int)(Math.random() * this.idents.length);
			// Needs at least three identifiers, otherwise no free slot exists and this loop never
			// ends.
			while (v3 == v2 || v3 == v1) {
				v3 = (v3+1) % this.idents.length;
			}
			
			// Setup the constraint now
			vs = List.create(new Variable[0]);
			vs = vs.append(new Variable(this.idents[v1]));
			vs = vs.append(new Variable(this.idents[v2]));
			vs = vs.append(new Variable(this.idents[v3]));
			// Weight falls in 1..maxWeight, e.g. maxWeight 5 gives 1 to 5; the relation comes from
			// a random instance of d's type.
			Constraint c = new Constraint(new Weight( ((int)(Math.random() * maxWeight))+1 ),
					d.type.instances.lookup( (int)(Math.random() * d.type.instances.length()) ).r,
					vs
					);

			rm.instance.cs = rm.instance.cs.append(c);
		}
		
		// Mutates d in place; the returned object is the same d.
		d.optraw = new Some<RawMaterial>(rm);
		
		return d;
	}
	
	public RawMaterial createSymmetricRawMaterials(Type t) {
		// Hit up the price estimator to generate the weights we need. Then use the weights that rm
		// has and create all the permutation constraints.
		RawMaterial weights = PriceEstimator.estimateMinQualWeights(t, t.instances.length() * 2);
		RawMaterial rm = new RawMaterial(new RawMaterialInstance(List.create(new Constraint[0])));
		
		for (Constraint weighted: weights.instance.cs) {
			if (weighted.w.v <= 0) continue; // keep 0 weights out of raw materials
			
			// This one Weight object is shared by every constraint built from weighted.
			Weight w = weighted.w;
			
			Variable[] vars = new Variable[3];
			
			// Visits each unordered triple i<j<k once; fewer than three identifiers produce no
			// constraints.
			for (int i = 0; i < this.idents.length-2; i++) {
				vars[0] = new Variable(this.idents[i]);
				
				for (int j = i + 1; j < this.idents.length - 1; j++) {
					vars[1] = new Variable(this.idents[j]);
					
					for (int k = j + 1; k < this.idents.length; k++) {
						vars[2] = new Variable(this.idents[k]);
						
						// Three rotations plus their reversals give all six orderings, so 4
						// identifiers yield 4 triples and 24 constraints per weighted relation.
						for (int l =0; l<=2; l++){
							List<Variable> vs = List.create(new Variable[0]);
							vs = vs.append(vars[l]);
							vs = vs.append(vars[(l+1)%3]);
							vs = vs.append(vars[(l+2)%3]);
							Constraint c = new Constraint(w,weighted.r,vs);
							
							rm.instance.cs = rm.instance.cs.append(c);
							
							vs = List.create(new Variable[0]);
							vs = vs.append(vars[l]);
							vs = vs.append(vars[(l+2)%3]);
							vs = vs.append(vars[(l+1)%3]);
							
							c = new Constraint(w,weighted.r,vs);
							
							rm.instance.cs = rm.instance.cs.append(c);
						}
						
					}
				
				}
			}
			
			
		}
		
		return rm;
	}
}
