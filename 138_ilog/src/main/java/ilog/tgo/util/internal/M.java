package ilog.tgo.util.internal;

/**
   Collection of static math methods
 */
public abstract class M {


  /**
     Rounds an integer down to a multiple of <code>b</code>
  */
  public static final int roundDown(int a, int b) {
    // The test holds for powers of two; then a & -b clears the low bits, rounding toward negative
    // infinity, e.g. roundDown(13, 4) = 12 and roundDown(-13, 4) = -16.
    if ((b & (b - 1)) == 0) {
      // Fast round down to a multiple of a power of 2
      return a & -b;
    } else
      return (int)Math.floor (a / (double)b) * b;
  }

  /**
     Rounds an integer up to a multiple of <code>b</code>
  */
  public static final int roundUp(int a, int b) {
    // Rounding -a down and negating rounds a up, e.g. roundUp(13, 4) = -(-13 & -4) = 16. Other
    // divisors go through double, e.g. roundUp(13, 6) = 18.
    if ((b & (b - 1)) == 0) {
      // Fast round up to a multiple of a power of 2
      return -(-a & -b);
    } else
      return (int)Math.ceil (a / (double)b) * b;
  }
  
  /**
      Container for the results of {@link M#extendedGcd(int, int)}
  */
  public final static class GcdCofactors {
     public int g;
     public int u;
     public int v;
     
     public GcdCofactors(int g, int u, int v) {
        this.g = g;
        this.u = u;
        this.v = v;
     }
     
     public String toString() {
        return getClass().getName() + 
           "[g"+ "=" +g+ 
           ","+ "u" +"="+u+
           ","+ "v" +"="+v+"]";
     }
  }

  /**
     Extended euclidean algorithm. Finds the gcd, <i>g</i>, of the <b>a</b> and
     <b>b</b> and the cofactors <b>u</b> and <b>v</b> such as that 
         <i>g = ua + vb</i>.
     @param a CAN be negative
     @param b CAN be negative
  */
  public static final GcdCofactors extendedGcd(int a, int b) {
    // Special cases:
    //   (1) If a < 0, then use  gcd(-a, b) = -g = u(-a) + vb, thus u= -u
    //   (2) If b < 0, then use  gcd(a, -b) = -g = ua + v(-b), thus v= -v
    //   (3) If a = 0    (or b = 0), then u (respectively v) may be any value, 
    //       as long as "u.g = b" (or "v.g = a").
    //       here we use 0 and 1 respectively.
    if (a < 0) {
      a = -a;
      // Negating Integer.MIN_VALUE overflows back to a negative value, so this throws.
      if (a < 0) throw new ArithmeticException();
      // A negative b is handled by the recursive call.
      GcdCofactors ret = extendedGcd (a, b);
      ret.u = -ret.u;
      return ret;
    } else if (b < 0) {
      b = -b;
      if (b < 0) throw new ArithmeticException();
      GcdCofactors ret = extendedGcd (a, b);
      ret.v = -ret.v;
      return ret;
    } 

    // extendedGcd(0, b) returns g = b, u = 0, v = 1, since 0*0 + 1*b = b.
    if (a == 0)
      return new GcdCofactors(b, 0, 1);
    else if (b == 0)
      return new GcdCofactors(a, 1, 0);
        
    // Starts from r0 = 1*a + 0*b and r1 = 0*a + 1*b. Every step keeps each remainder equal to its
    // u*a + v*b.
    int prvu = 1, u = 0, prvv = 0, v = 1, prvr = a, r = b;
       
    // Compute u,v and r such as that at each iteration r = ua+vb.
    // The loop stops when r reaches 0; prvr is then GCD(a, b)
    // and prvr = a.prvu + b.prvv.
    // If prvr < r, then swap pairs of values so that prvr >= r
    if (prvr < r) {
      int t;
      t = prvu; prvu = u; u = t;
      t = prvv; prvv = v; v = t;
      t = prvr; prvr = r; r = t;
    }

    for(;;) {
      // When prvr / 8 < r the quotient is small: use repeated
      // subtraction instead of a division
      if (prvr >> 3 < r) {
        // Subtracts r until prvr < r; the swap then makes that remainder the new r. Example:
        // extendedGcd(12, 8) returns g = 4, u = 1, v = -1.
        while (prvr >= r) {
          prvu -= u;
          prvv -= v;
          prvr -= r;
        }
        // No division here
        int t;
        t = prvu; prvu = u; u = t;
        t = prvv; prvv = v; v = t;
        t = prvr; prvr = r; r = t;
      } else {
        // Used only when the quotient is at least 8, where one division is cheaper than many
        // subtractions.
        int m = prvr/r;
        int s = prvu - m * u;
        int t = prvv - m * v;
        int d = prvr - m * r;
        prvu = u; prvv = v; prvr = r;
        u = s; v = t; r = d;
      }
        
      // If r = 0, then prvr divides the previous remainder
      // and is therefore GCD(a, b)
      if (r == 0)
        break;
    } 

    return new GcdCofactors(prvr, prvu, prvv);
  }

  private M() {
  }
  
  /**
     Returns the great common divisor (GCD)   
  */
  public static final int gcd(int a, int b) {
    // Work with absolute values
    if (a < 0) {
      a = -a;
      // Negating Integer.MIN_VALUE overflows, so this throws. gcd(0, 0) returns 0.
      if (a < 0) throw new ArithmeticException();      
    }
    if (b < 0) {
      b = -b;
      if (b < 0) throw new ArithmeticException();      
    }
    if (a == 0)
      return b;
    else if (b == 0)
      return a;
        
    // Now make sure a >= b
    if (a < b) {
      int tmp = a; a = b; b = tmp;
    }

    // Repeatedly computes the modulus of two integers until 
    // one of them is zero. Then the other is the GCD. 
                    
    // Computes r = a mod b
    for(;;) {
      int r;
      // Example: gcd(48, 18) gives 18, 12, 6, 0 and returns 6.
      if ((a>>3) >= b) {
        // r = a % b
        r = a - (a/b)*b;
      } else {
        // Repeated subtraction to avoid integer division
        r = a;
        // At least one subtraction is needed because a >= b here; the loop leaves r < b, which
        // keeps a >= b on the next pass.
        do {
          r -= b;
        } while (r >= b);
      }

      // Now, make  a, b, and r slide down
      a = b;
      b = r;

      // If r = 0 then a is the GCD
      if (b == 0)
        break;
    } 
    return a;
  }

  /** Returns the squared distance between (x1, y1) and (x2, y2) */
  public static float sqDist (float x1, float y1, float x2, float y2) {
    // No square root is taken, so results can be compared against squared thresholds.
    final float dx = x1 - x2;
    final float dy = y1 - y2;
    return dx*dx+dy*dy;
  }

  /** Returns the squared distance between (x1, y1) and (x2, y2) */
  public static double sqDist (double x1, double y1, double x2, double y2) {
    final double dx = x1 - x2;
    final double dy = y1 - y2;
    return dx*dx+dy*dy;
  }
}
