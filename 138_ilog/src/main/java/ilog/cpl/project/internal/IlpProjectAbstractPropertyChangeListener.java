package ilog.cpl.project.internal;

import ilog.cpl.datasource.IlpDataSource;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * An intermediate abstract class listening for style sheets and data source
 * changes
 */
public abstract class IlpProjectAbstractPropertyChangeListener
                                    implements PropertyChangeListener {

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();
    if (propertyName.equals("styleSheets")) {
      // Test if the string arrays are equal
      boolean hasChanged = false;
      String[] oldStyleSheets = retrieveStyleSheets();
      int oldLength = oldStyleSheets != null
        ? oldStyleSheets.length
        : 0;
      String[] newStyleSheets = (String[]) event.getNewValue();
      int newLength = newStyleSheets != null
        ? newStyleSheets.length
        : 0;
      // A null array counts as length zero, so null and an empty array compare equal and cause no
      // update. Arrays of equal length are compared entry by entry, in order.
      if (oldLength == newLength) {
        for (int i = 0; i < newLength; i++) {
          // Two null entries at the same index count as equal. A null facing a non-null entry
          // counts as a change.
          if (oldStyleSheets[i] != null) {
            if (!oldStyleSheets[i].equals(newStyleSheets[i])) {
              hasChanged = true;
              break;
            }
          } else if (newStyleSheets[i] != null) {
            hasChanged = true;
            break;
          }
        }
      } else
        hasChanged = true;
      if (hasChanged) {
        // The style sheets changed: update them
        updateStyleSheets(newStyleSheets);
      }
    } else if (propertyName.equals("dataSource")) {
      // This compares identity, not equals(), so only the very same instance skips the update.
      if (retrieveDataSource() == event.getNewValue())
        return;
      // The data source changed: update it
      updateDataSource((IlpDataSource) event.getNewValue());
    }
  }

  /**
   * Return the style sheets to update.
   */
  protected abstract String[] retrieveStyleSheets();

  /**
   * Return the data source to update.
   */
  protected abstract IlpDataSource retrieveDataSource();

  /**
   * Update the style sheets
   */
  protected abstract void updateStyleSheets(String[] styleSheets);

  /**
   * Update the data source.
   */
  protected abstract void updateDataSource(IlpDataSource dataSource);
}
