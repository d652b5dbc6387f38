/*
 * Integer codes for stroke line caps (0 to 2) and line joins (0 to 1).
 */
package unnamed;

public class CapJoinConstants {
    
    public static final int CAP_BUTT = 0;
    public static final int CAP_ROUND = 1;
    public static final int CAP_SQUARE = 2;
    
    public static final int JOIN_MITER = 0;
    public static final int JOIN_ROUND = 1;
}
