/*
 * Mutable holder of shape flag values and two names, extending BaseFlags with plain getters and
 * setters. The only derived value is modifiers, recomputed from rawFlags whenever setRawFlags
 * runs.
 */
package unnamed;

public class ShapeFlags extends BaseFlags {

  public boolean isDefault;

  public int modifiers;

  public String superName;

  public int finalFlag;
  public int packageFlag;
  public int switchFlag;

  public String throwsName;
  public int rawFlags;

  public int getModifiers() {
    return modifiers;
  }

  public String getThrowsName() {
    return throwsName;
  }

  public String getSuperName() {
    return superName;
  }

  public boolean isDefault() {
    return isDefault;
  }

  // Bit 0x20 takes precedence over bit 0x10.
  public final int computeModifiers() {
    // Example: 0x30 returns 0 because bit 0x20 is checked first, 0x10 returns 1, and 0x00 returns
    // 0.
    int rawFlags = this.rawFlags;
    if ((rawFlags & 0x20) != 0) {
      return 0;
    }
    if ((rawFlags & 0x10) != 0) {
      return 1;
    }
    return 0;
  }

  public void setSwitchFlag(int switchFlag) {
    this.switchFlag = switchFlag;
  }

  public void setRawFlags(int rawFlags) {
    this.rawFlags = rawFlags;
    // modifiers stays in step with rawFlags only when rawFlags is changed through this setter,
    // because both fields are public and can be written directly.
    this.modifiers = computeModifiers();
  }

  public void setPackageFlag(int packageFlag) {
    this.packageFlag = packageFlag;
  }

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public int getRawFlags() {
    return rawFlags;
  }

  public int getPackageFlag() {
    return packageFlag;
  }

  public void setFinalFlag(int finalFlag) {
    this.finalFlag = finalFlag;
  }

  public void setThrowsName(String throwsName) {
    this.throwsName = throwsName;
  }

  public void setSuperName(String superName) {
    this.superName = superName;
  }

  public int getFinalFlag() {
    return finalFlag;
  }

  public int getSwitchFlag() {
    return switchFlag;
  }
}
