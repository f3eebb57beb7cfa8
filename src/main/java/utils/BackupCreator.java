package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Price;
import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;

/**
 * Creates new Types by counting through the possible sets of relation
 * numbers, so that every call gives a Type that was not given before.
 */
public class BackupCreator extends Creator {

    /**
     * One flag per relation number 0..255, read as a binary counter whose lowest bit is index 1;
     * index 0 is never read or changed by the counter.
     */
    boolean[] lastType = new boolean[(int) Math.pow(2, 8)];



    public BackupCreator() {
        super();
        for (boolean b : this.lastType) {
            b = false;
        }
        // The counter starts at {1}, so the first nextBoringType returns the type {2}.
        this.lastType[1] = true;

    }


    /**
     * Starts counting from the given type instances. Relation numbers
     * must be below 256.
     */
    public BackupCreator(List<TypeInstance> lt) {
        super();
        for (boolean b : this.lastType) {
            b = false;
        }
        for (TypeInstance ti : lt) {
            // Every relation number here must be in 0..255, or the array index throws.
            this.lastType[ti.r.v] = true;
        }

    }

    public BackupCreator(Type t) {
        this(t.instances);
    }

    public Type nextBoringType() throws Exception {
        this.iterateType();
        return this.getType();
    }

    /**
     * Each rejected candidate still advances the counter, so this can exhaust it and throw.
     */
    public Type nextBoringType(List<Type> existingDerTypes) throws Exception {
        Type answer;
        do {
            answer = this.nextBoringType();
        } while (existingDerTypes.contains(answer));
        return answer;
    }

    /**
     * Builds the Type of the current set of relation numbers.
     */
    public Type getType() {
            List<TypeInstance> answer = List.create();
            // Starts at 1, so relation number 0 never appears in a built Type.
            for (int x=1; x<this.lastType.length; x++) {
                if (this.lastType[x]) {
                    answer = answer.append(new TypeInstance(new RelationNr(x)));
                }
            }

            return new Type(answer);
       
    }

    // Binary increment of lastType, starting at index 1.
    private void iterateType() throws Exception {
        // Binary increment: {1} becomes {2}, and {1,2} becomes {3}.
        boolean carry = this.lastType[1];
        this.lastType[1] = !this.lastType[1];
        int pos = 2;

        int limit = (int) Math.pow(2,8);
        while (carry && pos < limit) {
            carry = this.lastType[pos];
            this.lastType[pos] = !this.lastType[pos];
            pos++;
        }
        // A carry out of index 255 means every set has already been produced.
        if (carry) {
            throw new Exception("Out of possible Types.");
        }
    }



    /**
     * Used to create a full derivative, including Type and price.
     *
     * @param existingDerTypes
     *            A list of all the types that already exist.
     */
    @Override
    public Derivative createNextDerivative(Derivative der, List<Type> existingDerTypes) throws Exception {
        der.type = this.nextBoringType(existingDerTypes);
        double priceNum = PriceEstimator.estimateMinQual(der);
        // Price is the estimated minimum quality plus 0.005, capped at 1.0.
        der.price = new Price(Math.min(priceNum + 0.005, 1.0));
        return der;
    }

    /**
     * Counts how many increments fit in 60 seconds and compares that to the 2^255 possible sets.
     */
    public static void main(String[] args) throws Exception {
        BackupCreator c = new BackupCreator();
        System.out.println(Math.pow(2, 255));
        long start = System.currentTimeMillis();
        long x = 0;
        while (System.currentTimeMillis() - start < 60000) {
            x++;
            c.nextBoringType();

        }
        System.out.println(x + " " + c.nextBoringType().print());
        System.out.println(x / Math.pow(2, 255));

    }
}
