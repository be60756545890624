/*
 * Holds info icon state. New contents are built in a temporary listing, then updateContents
 * compares it with the last listing to decide whether they count as new.
 */
package ilog.tgo.graphic.internal;

/**
 * This class is a storage unit for all the information associated to the
 * InfoIcon interactor.
 */
public class IltInfoIconData 
{
   public IltListing lastContents;
   public boolean hasNewContents = true;
   public boolean isBalloonVisible;
   public boolean isInteractorPositioned;
   
   private transient IltListing tempContents;
   
   public IltInfoIconData() {
   }
   
   public IltListing getTempContents() {
      if (tempContents == null) {
         tempContents = new IltListing();
      }
      return tempContents;
   }
   
   public void updateContents() {
      // Without a pending listing nothing changes.
      if (tempContents == null) return;
      // A changed listing marks new contents, but a visible balloon clears the flag. The temporary
      // listing is then dropped, so the next getTempContents starts a fresh one.
      if (!tempContents.equals(lastContents)) {
         hasNewContents = true;
      }
      if (isBalloonVisible) {
         hasNewContents = false;
      }
      lastContents = tempContents;
      tempContents = null;
   }
   
   @Override
   public String toString() {
      return super.toString() + "[newcontents=" + hasNewContents + ",visible=" + isBalloonVisible + "]";
   }
}
