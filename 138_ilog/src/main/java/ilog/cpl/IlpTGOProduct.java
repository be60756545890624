package ilog.cpl;

import ilog.cpl.internal.IlpTGOProductData;
import ilog.jlm.Jlm;

/**
 * This class gives access to product version dependent constants.
 */
public abstract class IlpTGOProduct {
  static {
    // Runs once when the class is loaded and registers the product with Jlm. Every bundle method
    // reads the live values from IlpTGOProductData.
    Jlm.registerBundle
    (new Jlm.Bundle("JTGO",
                    new Jlm.ProductAtMinimumVersion[] {
      new Jlm.ProductAtMinimumVersion("JTGO",
                                      IlpTGOProduct.getVersion())
    }) {
      public int getBundleVersion() {
        return IlpTGOProduct.getVersion();
      }
      public int getBundleMinorVersion() {
        return IlpTGOProduct.getMinorVersion();
      }
      public int getBundleSubMinorVersion() {
        return IlpTGOProduct.getSubMinorVersion();
      }
      public int getBundlePatchLevel() {
        return IlpTGOProduct.getPatchLevel();
      }
      public int getBundleReleaseDate() {
        return IlpTGOProduct.getReleaseDate();
      }
      public boolean isJLMManaged() {
        return IlpTGOProductData.isJLMManaged();
      }

      public boolean isFullInstaller() {
        return IlpTGOProductData.isFullInstaller();
      }
    }
    );
  }

  /**
   * Returns a version number built from major, minor, subminor and patch.
   * Example: version 2.3.1 patch[2] = 2030102
  */

  public static int getVersionNumber(){

    // Each field takes two decimal digits below major. For example, 2.3.1 patch 2 gives 2*1000000
    // + 3*10000 + 1*100 + 2 = 2030102. A minor, subminor or patch of 100 or more would spill into
    // the next field.
    return (getVersion()*1000000
            + getMinorVersion() * 10000
            + getSubMinorVersion()*100
            + getPatchLevel()*1);
  }

  /**
   * Returns version string in the following format:
   *
   * ILOG JViews TGO 1.5
   * ILOG JViews TGO 1.5.1
   * ILOG JViews TGO 1.5.1 patch[2]
   * ILOG JViews TGO 6.0 patch[2]
   *
   **/

  public static String getVersionString(){

    // Major and minor always appear. A zero subminor or patch is omitted, so 6.0.0 patch 2 gives
    // "ILOG JViews TGO 6.0 patch[2]".
    String rc = "ILOG JViews TGO " +getVersion() + "."+ getMinorVersion();

    if (getSubMinorVersion() != 0) {

      rc += "." + getSubMinorVersion();
    }

    if (getPatchLevel() != 0) {

      rc += " patch[" + getPatchLevel() + "]";
    }

    return rc;
  }

  /**
   * The major version of JTGO.
   * For example, JViews TGO 1.2.2 is:
   * <ul>
   *   <li>major version: 1</li>
   *   <li>minor version: 2</li>
   *   <li>subminor version: 2</li>
   * </ul>
   * @return major version of the product
   */
  public final static int getVersion() {
    return IlpTGOProductData.getVersion();
  }

  /**
   * Minor version of the product
   * For example, JViews TGO 1.2.2 is:
   * <ul>
   *   <li>major version: 1</li>
   *   <li>minor version: 2</li>
   *   <li>subminor version: 2</li>
   * </ul>
   * @return minor version of the product
   */
  public final static int getMinorVersion() {
    return IlpTGOProductData.getMinorVersion();
  }

  /**
   * Subminor version of the product.
   * For example, JViews TGO 1.2.2 is:
   * <ul>
   *   <li>major version: 1</li>
   *   <li>minor version: 2</li>
   *   <li>subminor version: 2</li>
   * </ul>
   *
   * @return subminor version of the product
   */
  public final static int getSubMinorVersion() {
    return IlpTGOProductData.getSubMinorVersion();
  }

  /**
   * The patch level of the product.
   *
   * @return patch level of the product
   */
  public final static int getPatchLevel() {
    return IlpTGOProductData.getPatchLevel();
  }

  /**
   * Build number of the product.
   */
  public final static long getBuildNumber() {
    return IlpTGOProductData.getBuildNumber();
  }

  /**
   * Release date of the product.
   */
  public final static int getReleaseDate() {
    return IlpTGOProductData.getReleaseDate();
  }
}
