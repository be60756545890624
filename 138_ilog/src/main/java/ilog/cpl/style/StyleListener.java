/*
 * Start and end callbacks around notices of style values changing, one notice per key.
 */
package ilog.cpl.style;

import ilog.cpl.style.key.IlpKey;

public interface StyleListener {

    void startChangingStyleValues();

    void styleValueChanged(IlpAbstractStyle ilpAbstractStyle1, IlpKey ilpKey2);

    void endChangingStyleValues();

}
