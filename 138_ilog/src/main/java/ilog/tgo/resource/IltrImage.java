/*
 * Holds the library's predefined images as public static Image fields and fills them by reflection
 * when the class is initialized. The static block walks the class's public fields. Each static
 * field whose type is assignable to Image and that is still null receives the image that
 * IltDefaultImageRepository returns for the field's exact name. The whole walk sits between
 * Trace.BeginInit and Trace.EndInit calls. createTransparentImage does not use that table; it
 * builds a two-color image from indexed pixel bytes through an IndexColorModel and a
 * MemoryImageSource.
 */
package ilog.tgo.resource;

import ilog.tgo.service.IltDefaultImageRepository;
import ilog.tgo.util.Trace;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The static class <tt>IltrImage</tt> contains all the predefined {@link java.awt.Image}s used in the library.
 * <br> Each public static image field that is still unset when the class is initialized
 * is assigned the predefined image of the same name from
 * {@link ilog.tgo.service.IltDefaultImageRepository}.
 */
public abstract class IltrImage
{

   static {
      Trace.BeginInit(IltrImage.class);

      // * fill every public static Image field that is still null with the predefined image of the same name
      Field[] fields = IltrImage.class.getFields();
      // getFields returns only public fields, so an image field declared here with any other
      // access is never filled.
      int len = fields.length;
      // The try wraps the whole loop, so an IllegalAccessException on one field ends the scan and
      // leaves every later field in the array unfilled.
      try {
         for (int i=0; i<len; i++) {
            Field f = fields[i];
            int mdf = f.getModifiers();
            // Field.set on a static final field throws IllegalAccessException, so these fields
            // must stay non-final for the loop to fill them; the null test keeps any value a field
            // already holds.
            if (Modifier.isStatic(mdf) &&
                  Modifier.isPublic(mdf) && 
                  Image.class.isAssignableFrom(f.getType()) &&
                  f.get(null) == null) {
               // The lookup key is the field name exactly as declared: the field Busy receives the
               // repository image named Busy, so renaming a field changes which image it gets.
               f.set(null, IltDefaultImageRepository.getPredefinedImageByName(f.getName()));

            }
         }
      } catch (IllegalAccessException ex) {
         ex.printStackTrace();
      }
      Trace.EndInit(IltrImage.class);
   }

   /**
    * These fields have no initializers. A field with an initializer, declared after the static
    * block, would run that initializer after the block and overwrite the repository image.
    */
   public static Image Lock;
   public static Image Busy;
   public static Image Info;

   /**
    * Creates a <tt>java.awt.Image</tt> from 8-bit indexed pixel data, where index 0 is
    * transparent and index 1 is drawn in the given color.
    */
   public static Image createTransparentImage(byte[] data, Color back, int wd, int hei) {
      // Six bytes hold two RGB entries: entry 0, bytes 0 to 2, stays all zero, and entry 1, bytes
      // 3 to 5, takes the given color.
      byte[] cmap = new byte[6];
      cmap[3] = (byte) back.getRed();
      cmap[4] = (byte) back.getGreen();
      cmap[5] = (byte) back.getBlue();
      // The arguments are 8-bit pixels, 2 map entries, no alpha, start offset 0 and transparent
      // index 0. Pixels of value 0 are therefore see-through, and pixels of value 1 are drawn in
      // the given color.
      IndexColorModel icMdl = new IndexColorModel(8, 2, cmap, 0, false, 0);
      // Offset 0 and scan width wd mean data is read row by row with no padding. For wd=3 and
      // hei=2, the pixel at row 1, column 2 is data[1*3+2] = data[5], and data needs at least
      // wd*hei = 6 bytes.
      MemoryImageSource ms = new MemoryImageSource(wd, hei, icMdl, data, 0, wd);
      return Toolkit.getDefaultToolkit().createImage(ms);
   }

   /**
    * Fields declared after this method are filled the same way, because getFields does not depend
    * on where a field is declared.
    */
   public static Image InfoAck;
   public static Image Sys;
   public static Image SysAck;

   public static Image Transport;
   public static Image ADM;
   public static Image TransportCrossConnect;
   public static Image Regenerator;
   public static Image LTE;
   public static Image Switch;
   public static Image SwitchCrossConnect;
   public static Image Access;
   public static Image UnknownProduct;
   public static Image Other;

   public static Image InitReq;
   public static Image Initializing;
   public static Image Terminating;
   public static Image Reporting;

   public static Image InTest;
   public static Image Failed;
   public static Image PowerOff;
   public static Image OffDuty;
   public static Image Degraded;
   public static Image Dependency;
   public static Image OffLine;
   public static Image PartOfServicesLocked;
   public static Image Suspended;
   public static Image LogFull;
   public static Image SubToTest;
   public static Image ReservedTest;
   public static Image StandbyOOS;
   public static Image StandbyNT;
   public static Image StandbyCT;
   public static Image ColdStandbyOOS;
   public static Image WarmStandbyNT;
   public static Image HotStandbyNT;
   public static Image ProvidingServiceCT;

   public static Image Blocked;
   public static Image Combined;
   public static Image Diagnostic;
   public static Image Disconnected;
   public static Image Exercise;
   public static Image FacilityFail;
   public static Image FarEndProcOut;
   public static Image Fault;
   public static Image Forced;
   public static Image Idle;
   public static Image IdleReceive;
   public static Image IdleTransmit;
   public static Image InhibInProg;
   public static Image LockedOut;
   public static Image LoopBackTest;
   public static Image MismatchEqmt;
   public static Image Monitor;
   public static Image Maintenance;
   public static Image MaintenanceLimited;
   public static Image Overflow;
   public static Image PerfMonitLim;
   public static Image PrePostServ;
   public static Image ProtReleaHi;
   public static Image Protocol;
   public static Image ProtSwitHi;
   public static Image ProtSwitEx;
   public static Image Power;
   public static Image Rearragement;
   public static Image RedLine;
   public static Image SuspendBoth;
   public static Image SupportEntAbs;
   public static Image SupportEntEx;
   public static Image SupportEntOut;
   public static Image SupportingEntAbs;
   public static Image SupportEntSwa;
   public static Image SupportEntSwaA;
   public static Image SupportEntSwaOOS;
   public static Image SupportEntSwaNT;
   public static Image SupportEntSwaCT;
   public static Image SuspendOrig;
   public static Image SuspendTermin;
   public static Image ColdStandby;
   public static Image WarmStandby;
   public static Image HotStandby;
   public static Image StandbyHi;
   public static Image StandbySwi;
   public static Image SwiSystemAct;
   public static Image SoftTransInh;
   public static Image SoftTransOnly;
   public static Image SoftTransDown;
   public static Image SoftTransUp;
   public static Image Transferred;
   public static Image TerminBoth;
   public static Image TerminFrom;
   public static Image TerminTo;
   public static Image Test;
   public static Image TestFailure;
   public static Image Unassigned;
   public static Image Working;
   public static Image SoftUpload;
   public static Image SoftDownload;
   public static Image SoftLimExc;
   public static Image MismCard;
   public static Image UnknownCard;
   public static Image DoorAjar;
   public static Image LowTemp;
   public static Image HighTemp;
   public static Image TestPassed;
   public static Image TestFailed;
   public static Image ThresholdCros;
   public static Image PlanToRemove;
   public static Image UnderRepair;
   public static Image Passive;
   public static Image CNET;
   public static Image Fiber;
   public static Image Electrical;

   public static Image LinkLocked;
   public static Image Exercisor;
   public static Image WaitToRestore;
   public static Image ForcedSwitch;
   public static Image ManualSwitch;

   public static Image Pending;

   public static Image ContainerExpansion;
   public static Image EmptyContainerExpansion;
   public static Image ContainerCollapsion; 
   public static Image OutsideExpansion;
   public static Image Forwarding;
   public static Image Partial;
   public static Image Shortcut;
   public static Image DanglingShortcut;

   public static Image Check;
   public static Image Transparent;


   /**
    * The private constructor, together with abstract, keeps the class from being instantiated, so
    * it is used only through its static members.
    */
   private IltrImage() {
   }

}
