package ilog.tgo.model;

import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.mapper.IltEmptySlotMapper;
import ilog.tgo.util.Trace;

/**
 * Represents a pertinent information on shelf.
 *
 */
public class IltEmptySlot extends IltCard{

   /**
    * Meta-class/type for this class.
    */
   public static IltObjectInfo GetIlpClass()
   {
	   return metainfo;
   }
   /**
    * Return the class legend for this class.
    */
   public static IltLegend GetClassLegend()
   {
      return GetIlpClass().getLegend();
   }
   /**
    * Field which stores the class type for this class.
    */  
   public static IltObjectInfo metainfo;
	
	static{
		Trace.BeginInit(IltEmptySlot.class);
		// Must be assigned before registerStyle below, which reads it back through GetIlpClass();
		// moved later, the style would be registered against a null class.
		metainfo = new IltObjectInfo(IltEmptySlot.class, "IltEmptySlot");
		// Register initializer to create style used for newly created styles.
		IlpStyleManagerInitializer.GetInstance().registerStyle(IltEmptySlot.GetIlpClass(),
		"InitIltEmptySlotStyle");
		// One mapper instance is set on the shared meta-class, so every empty slot uses the same
		// mapper.
		metainfo.setObjectMapper(new IltEmptySlotMapper("Mapper for all shelf items"));
		Trace.EndInit(IltEmptySlot.class);
	}
	
	/**
	 * Constructor of a empty slot instance
	 * @param state : the object state
	 * @param name
	 */
	public IltEmptySlot(IltObjectState state, String name){	
		super(state, name);		
	}
	/**
	 * Constructor of a empty slot instance
	 * @param name
	 */
	public IltEmptySlot(Object name) {
		super(name);
	}
	
	/**
	 * Constructor of a empty slot instance
	 * @param itsClass : IlpClass to indicate that it is an empty slot
	 * @param name
	 */
	public IltEmptySlot(IlpClass itsClass, Object name) {
		super(itsClass, name);
	}
	
	
	
	/*(non-Javadoc)
	 * @see ilog.tgo.model.IltCard#initializeObject(ilog.tgo.model.IltObjectState, java.lang.String)
	 */
	protected void initializeObject(IltObjectState state, String noname) {
		super.initializeObject(state, noname);
		
		// Runs after the superclass initialization, so the card type recorded for this instance is
		// EmptySlot.
		setType(IltCard.Type.EmptySlot);
		
	}	
}
