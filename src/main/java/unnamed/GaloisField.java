/*
 * Implements arithmetic in a binary finite field of a given size, built from a primitive
 * polynomial with 2 as the generator. The exponent and log tables are filled lazily: every
 * arithmetic method first calls ensureInitialized, which runs initialize once, so the tables and
 * the zero and one polynomials exist before use. Addition is XOR, while multiplication and
 * inversion go through the log tables.
 */
package unnamed;

public final class GaloisField {

  public static final int ZERO = 0;
  public static final GaloisField GF_4201 = new GaloisField(0x1069, 4096, 1);
  public static final GaloisField GF_1033 = new GaloisField(0x409, 1024, 1);
  public static final GaloisField GF_67 = new GaloisField(0x43, 64, 1);
  public static final GaloisField GF_19 = new GaloisField(0x13, 16, 1);
  public static final GaloisField GF_285 = new GaloisField(0x11d, 256, 0);

  public static final GaloisField QR_FIELD = new GaloisField(0x12d, 256, 1);
  public static final GaloisField GF_301 = QR_FIELD;
  public static final GaloisField DM_FIELD = GF_67;
  public final int primitive;
  public final int size;
  public final int generatorBase;
  public boolean initialized = false;
  public int[] expTable;
  public int[] logTable;
  public GaloisPolynomial zeroPoly;
  public GaloisPolynomial onePoly;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    if (size <= 0) {
      initialize();
    }
  }

  /**
   * In characteristic 2, addition and subtraction are the same XOR, for example 5 ^ 3 = 6.
   */
  public static int addOrSubtract(int a, int b) {
    return a ^ b;
  }

  public final void initialize() {
    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      // With primitive 0x13 and size 16, x runs 1, 2, 4, 8; then 16 reaches size, 16 ^ 0x13 = 3,
      // and masking keeps 3.
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zeroPoly = new GaloisPolynomial(this, new int[] {0});
    onePoly = new GaloisPolynomial(this, new int[] {1});
    initialized = true;
  }

  public final void ensureInitialized() {
    if (!initialized) {
      initialize();
    }
  }

  public int getSize() {
    return size;
  }

  public int getGeneratorBase() {
    return generatorBase;
  }

  public int exp(int a) {
    ensureInitialized();
    return expTable[a];
  }

  public int log(int a) {
    ensureInitialized();
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  public int inverse(int a) {
    ensureInitialized();
    if (a == 0) {
      throw new ArithmeticException();
    }
    // Because alpha^(size-1) is 1, the inverse of alpha^k is alpha^(size-1-k), read straight from
    // expTable.
    return expTable[size - logTable[a] - 1];
  }

  public int multiply(int a, int b) {
    ensureInitialized();
    if (a == 0 || b == 0) {
      return 0;
    }
    // Logs are added modulo size-1, the count of non-zero elements; zero is returned first because
    // it has no log.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  public GaloisPolynomial getZero() {
    ensureInitialized();
    return zeroPoly;
  }

  public GaloisPolynomial getOne() {
    ensureInitialized();
    return onePoly;
  }


  /**
   * The coefficient sits at index 0 followed by degree zeros, so degree 2 with coefficient 5 gives
   * {5, 0, 0}.
   */
  public GaloisPolynomial buildMonomial(int degree, int coefficient) {
    ensureInitialized();
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zeroPoly;
    }
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GaloisPolynomial(this, coefficients);
  }

  @Override
  public String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
