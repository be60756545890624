package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Implementation of Transferable for alarms. These can support HTML and RTF transfers as well as
 * multiple types for the transfer.
 */
public class AlarmTransferable extends DomainEntityTransferable {

   /**
    * HTML Flavor.
    */
   static public DataFlavor TEXT_HTML = new DataFlavor("text/html; charset=UTF-8", "HTML");
   /**
    * RTF Flavor.
    */
   static public DataFlavor TEXT_RTF = new DataFlavor("text/rtf", "RTF");
   /**
    * The array of DataFlavors that this class supports.
    */
   private DataFlavor[] myFlavors;
   /**
    * The text to support data transfer.
    */
   private AlarmContents myAlarm;

   /**
    * Constructor for alarms that can transfer any number of alarm types as well as the text version
    * of the alarm list.
    *
    * @param alarms The list of alarms that can be transferred.
    * @param text   The text of the alarm to be transferred.
    */
   public AlarmTransferable(EntitySet alarms, AlarmContents text) {
      super(alarms);
      // The text must not be null, because both isDataFlavorSupported and getTransferData call it
      // without a check.
      this.myAlarm = text;
   }

   /**
    * Implementation of Transfereable's method for transferring data flavors. Get the flavors
    * supported by the superclass and add to them the flavors supported by this class.
    *
    * @return The array of data flavor this class supports.
    */
   @Override
   public DataFlavor[] getTransferDataFlavors() {
      // Allocate the array of data flavor or reuse it if we already did
      if (this.myFlavors == null) {
         // Get the flavors supported by the superclass, in this case another Transfereable
         // subclass
         DataFlavor[] entityFlavors = super.getTransferDataFlavors();
         // Allocate the array and indicate we support all the data types in the superclass plus
         // three
         // text data types to support alarm text
         myFlavors = new DataFlavor[entityFlavors.length + 3];
         // Slots 0 to 2 always hold the three text flavors, and the superclass flavors start at
         // index 3. For example, two entity flavors give an array of length 5.
         myFlavors[0] = DataFlavor.stringFlavor;
         myFlavors[1] = TEXT_HTML;
         myFlavors[2] = TEXT_RTF;
         // Copy the superclass's data flavors to this array so they are indicated as supported
         System.arraycopy(entityFlavors, 0, myFlavors, 3, entityFlavors.length);
      }
      // Make a copy of the array to return to the caller
      return this.myFlavors.clone();
   }

   @Override
   public boolean isDataFlavorSupported(DataFlavor flavor) {
      // The alarm text is asked first, so a flavor that both sides support is reported as
      // supported by the text.
      return this.myAlarm.isDataFlavorSupported(flavor) || super.isDataFlavorSupported(flavor);
   }

   @Override
   public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
      Object data = null;
      // This uses the same order as isDataFlavorSupported, so the text serves any flavor it
      // supports. Every other flavor goes to the superclass, which also handles flavors that
      // neither side supports.
      if (this.myAlarm.isDataFlavorSupported(flavor)) {
         data = this.myAlarm.getData(flavor);
      } else {
         data = super.getTransferData(flavor);
      }

      return data;
   }
}
