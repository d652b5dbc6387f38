/*
 * Mutable holder of three settings: mode, category and priority. The constructor sets each one to
 * its enum's DEFAULT value.
 */
package unnamed;

public final class StateHolder {

  public Mode mode;
  public Category category;
  public CaseType priority;

  public StateHolder() {
    resetDefaults();
  }

  public void setPriority(CaseType priority) {
    this.priority = priority;
  }

  public Category getCategory() {
    return this.category;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public Mode getMode() {
    return this.mode;
  }

  public CaseType getPriority() {
    return this.priority;
  }

  /**
   * The constructor calls this so a new holder starts at the defaults, and callers can call it to
   * restore all three at once.
   */
  public void resetDefaults() {
    this.mode = Mode.DEFAULT;
    this.category = Category.DEFAULT;
    this.priority = CaseType.DEFAULT;
  }

  public void setCategory(Category category) {
    this.category = category;
  }
}
