package unnamed;

/**
 * Written for GaloisField (a renamed copy of ZXing's GenericGF; the served GenericGFPoly is
 * package-private): only the constructor GaloisField calls.
 */
public final class GaloisPolynomial {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
