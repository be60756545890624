package ilog.tgo.model;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltPortAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltPortBase;
import ilog.tgo.mapper.attribute.IltPortMapperConfigurator;
import ilog.tgo.model.internal.IltPortTypeArrayEditor;
import ilog.tgo.model.internal.IltPortTypeEditor;
import ilog.tgo.util.Trace;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * The IltPort class represents a port of a card, holding an attribute
 * describing its type.
 */
public class IltPort
    extends IltCardItem
{
    /**
     * The representation of the port type. It defines the
     * various port types supported.
     */
    public static class Type
        extends IltCardItem.Type
    {
        /**
         * The <code>IlEnumInfo</code> for the <code>Type</code> enum.
         */
        public static IlEnumInfo metainfo = new IlEnumInfo(Type.class,
                                                           false, true);

        /**
         * IEEE 1394 4 position figure female.
         */
        public static IltPort.Type IEEE_1394_4f = new IltPort.Type("IEEE_1394_4f");

        /**
         * IEEE 1394 4 position figure male.
         */
        public static IltPort.Type IEEE_1394_4m = new IltPort.Type("IEEE_1394_4m");

        /**
         * IEEE 1394 6 position figure female.
         */
        public static IltPort.Type IEEE_1394_6f = new IltPort.Type("IEEE_1394_6f");

        /**
         * IEEE 1394 6 position figure male.
         */
        public static IltPort.Type IEEE_1394_6m = new IltPort.Type("IEEE_1394_6m");

        /**
         * Composed_13W3 figure female.
         */
        public static IltPort.Type Composed_13W3_f = new IltPort.Type("Composed_13W3_f");

        /**
         * Composed_13W3 figure male.
         */
        public static IltPort.Type Composed_13W3_m = new IltPort.Type("Composed_13W3_m");

        /**
         * DIN port female and 4 poles.
         */
        public static IltPort.Type DIN_4f = new IltPort.Type("DIN_4f");

        /**
         * DIN port male and 4 poles.
         */
        public static IltPort.Type DIN_4m = new IltPort.Type("DIN_4m");

        /**
         * DIN port female and 5 poles.
         */
        public static IltPort.Type DIN_5f = new IltPort.Type("DIN_5f");

        /**
         * DIN port male and 5 poles.
         */
        public static IltPort.Type DIN_5m = new IltPort.Type("DIN_5m");

        /**
         * DIN port female and 6 poles.
         */
        public static IltPort.Type DIN_6f = new IltPort.Type("DIN_6f");

        /**
         * DIN port male and 6 poles.
         */
        public static IltPort.Type DIN_6m = new IltPort.Type("DIN_6m");

        /**
         * DIN port female and 8 poles.
         */
        public static IltPort.Type DIN_8f = new IltPort.Type("DIN_8f");

        /**
         * DIN port male and 8 poles.
         */
        public static IltPort.Type DIN_8m = new IltPort.Type("DIN_8m");

        /**
         * BNC port female.
         */
        public static IltPort.Type BNC_f = new IltPort.Type("BNC_f");
        
        /**
         * BNC port male.
         */
        public static IltPort.Type BNC_m = new IltPort.Type("BNC_m");

        /**
         * Card Edge port female and 34 poles.
         */
        public static IltPort.Type CardEdge_34f = new IltPort.Type("CardEdge_34f");

        /**
         * Centronics female with 36 poles.
         */
        public static IltPort.Type Centronics_36f = new IltPort.Type("Centronics_36f");

        /**
         * Centronics male with 36 poles.
         */
        public static IltPort.Type Centronics_36m = new IltPort.Type("Centronics_36m");

        /**
         * Centronics female with 50 poles.
         */
        public static IltPort.Type Centronics_50f = new IltPort.Type("Centronics_50f");

        /**
         * Centronics male with 50 poles.
         */
        public static IltPort.Type Centronics_50m = new IltPort.Type("Centronics_50m");

        /**
         * Centronics female with 68 poles.
         */
        public static IltPort.Type Centronics_VHD_68f = new IltPort.Type("Centronics_VHD_68f");

        /**
         * Centronics male with 68 poles.
         */
        public static IltPort.Type Centronics_VHD_68m = new IltPort.Type("Centronics_VHD_68m");

        /**
         * Centronics HP Type female with 36 poles.
         */
        public static IltPort.Type Centronics_HP_36f = new IltPort.Type("Centronics_HP_36f");

        /**
         * Centronics HP Type male with 36 poles.
         */
        public static IltPort.Type Centronics_HP_36m = new IltPort.Type("Centronics_HP_36m");

        /**
         * Centronics HP Type female with 50 poles.
         */
        public static IltPort.Type Centronics_HP_50f = new IltPort.Type("Centronics_HP_50f");

        /**
         * Centronics HP Type male with 50 poles.
         */
        public static IltPort.Type Centronics_HP_50m = new IltPort.Type("Centronics_HP_50m");

        /**
         * DB type female with 15 poles.
         */
        public static IltPort.Type DB_15f = new IltPort.Type("DB_15f");

        /**
         * DB type male with 15 poles.
         */
        public static IltPort.Type DB_15m = new IltPort.Type("DB_15m");

        /**
         * DB type female with 25 poles.
         */
        public static IltPort.Type DB_25f = new IltPort.Type("DB_25f");

        /**
         * DB type male with 25 poles.
         */
        public static IltPort.Type DB_25m = new IltPort.Type("DB_25m");

        /**
         * DB type female with 37 poles.
         */
        public static IltPort.Type DB_37f = new IltPort.Type("DB_37f");

        /**
         * DB type male  with 37 poles.
         */
        public static IltPort.Type DB_37m = new IltPort.Type("DB_37m");

        /**
         * DB type female with 50 poles.
         */
        public static IltPort.Type DB_50f = new IltPort.Type("DB_50f");

        /**
         * DB type male  with 50 poles.
         */
        public static IltPort.Type DB_50m = new IltPort.Type("DB_50m");

        /**
         * HP Type DB port female with 50 poles.
         */
        public static IltPort.Type DB_HP_50f = new IltPort.Type("DB_HP_50f");

        /**
         * HP Type DB port male with 50 poles.
         */
        public static IltPort.Type DB_HP_50m = new IltPort.Type("DB_HP_50m");

        /**
         * HP Type DB port female with 68 poles.
         */
        public static IltPort.Type DB_HP_68f = new IltPort.Type("DB_HP_68f");

        /**
         * HP Type DB port male with 68 poles.
         */
        public static IltPort.Type DB_HP_68m = new IltPort.Type("DB_HP_68m");

        /**
         * DB 9 port female.
         */
        public static IltPort.Type DB_9f = new IltPort.Type("DB_9f");

        /**
         * DB 9 port male.
         */
        public static IltPort.Type DB_9m = new IltPort.Type("DB_9m");

        /**
         * High density DB 15 port female.
         */
        public static IltPort.Type DB_HD_15f = new IltPort.Type("DB_HD_15f");

        /**
         * High density DB 15 port male.
         */
        public static IltPort.Type DB_HD_15m = new IltPort.Type("DB_HD_15m");

        /**
         * External power port female.
         */
        public static IltPort.Type ExternalPower_f = new IltPort.Type("ExternalPower_f");

        /**
         * External power port male.
         */
        public static IltPort.Type ExternalPower_m = new IltPort.Type("ExternalPower_m");

        /**
         * Hooded power female.
         */
        public static IltPort.Type HoodedPower_f = new IltPort.Type("HoodedPower_f");

        /**
         * Hooded power male.
         */
        public static IltPort.Type HoodedPower_m = new IltPort.Type("HoodedPower_m");

        /**
         * FDD Power female.
         */
        public static IltPort.Type FDD_Power_f = new IltPort.Type("FDD_Power_f");

        /**
         * FDD Power male.
         */
        public static IltPort.Type FDD_Power_m = new IltPort.Type("FDD_Power_m");

        /**
         * HDD Power female.
         */
        public static IltPort.Type HDD_Power_f = new IltPort.Type("HDD_Power_f");

        /**
         * HDD Power male.
         */
        public static IltPort.Type HDD_Power_m = new IltPort.Type("HDD_Power_m");

        /**
         * TwoProng Power female.
         */
        public static IltPort.Type TwoProngPower_f = new IltPort.Type("TwoProngPower_f");

        /**
         * TwoProng Power male.
         */
        public static IltPort.Type TwoProngPower_m = new IltPort.Type("TwoProngPower_m");

        /**
         * IDC female and 34 poles.
         */
        public static IltPort.Type IDC_34f = new IltPort.Type("IDC_34f");

        /**
         * IDC male and 34 poles.
         */
        public static IltPort.Type IDC_34m = new IltPort.Type("IDC_34m");

        /**
         * IDC female and 40 poles.
         */
        public static IltPort.Type IDC_40f = new IltPort.Type("IDC_40f");

        /**
         * IDC male and 40 poles.
         */
        public static IltPort.Type IDC_40m = new IltPort.Type("IDC_40m");

        /**
         * IDC female and 50 poles.
         */
        public static IltPort.Type IDC_50f = new IltPort.Type("IDC_50f");

        /**
         * IDC male and 50 poles.
         */
        public static IltPort.Type IDC_50m = new IltPort.Type("IDC_50m");

        /**
         * IDC symetrical.
         */
        public static IltPort.Type IDC_68 = new IltPort.Type("IDC_68");

        /**
         * LFH_60 female.
         */
        public static IltPort.Type LFH_60f = new IltPort.Type("LFH_60f");

        /**
         * LFH_60 male.
         */
        public static IltPort.Type LFH_60m = new IltPort.Type("LFH_60m");

        /**
         * RJ45 female.
         */
        public static IltPort.Type RJ45_f = new IltPort.Type("RJ45_f");

        /**
         * RJ45 male.
         */
        public static IltPort.Type RJ45_m = new IltPort.Type("RJ45_m");

        /**
         * SCA 80 female.
         */
        public static IltPort.Type SCA_80f = new IltPort.Type("SCA_80f");

        /**
         * SCA 80 male.
         */
        public static IltPort.Type SCA_80m = new IltPort.Type("SCA_80m");

        /**
         * SC fiber female.
         */
        public static IltPort.Type SC_Fiber_f = new IltPort.Type("SC_Fiber_f");

        /**
         * SC fiber male.
         */
        public static IltPort.Type SC_Fiber_m = new IltPort.Type("SC_Fiber_m");

        /**
         * ST fiber female.
         */
        public static IltPort.Type ST_Fiber_f = new IltPort.Type("ST_Fiber_f");

        /**
         * ST fiber male.
         */
        public static IltPort.Type ST_Fiber_m = new IltPort.Type("ST_Fiber_m");

        /**
         * USB A female.
         */
        public static IltPort.Type USB_A_f = new IltPort.Type("USB_A_f");

        /**
         * USB A male.
         */
        public static IltPort.Type USB_A_m = new IltPort.Type("USB_A_m");

        /**
         * USB B female.
         */
        public static IltPort.Type USB_B_f = new IltPort.Type("USB_B_f");

        /**
         * USB B male.
         */
        public static IltPort.Type USB_B_m = new IltPort.Type("USB_B_m");

        /**
         * V35 female.
         */
        public static IltPort.Type V35_f = new IltPort.Type("V35_f");

        /**
         * V35 male.
         */
        public static IltPort.Type V35_m = new IltPort.Type("V35_m");

        /**
         * Constructs a new instance of this class with the specified name.
         * 
         * @param name
         *            The name
         */
        public Type(String name) {
            super(name);
            setName(name);
            // The Type constants call this constructor while the class is still initializing, so
            // the enum metainfo must stay declared above them. Moved below, it would still be null
            // here and addElement would throw. Each new name is registered with metainfo.
            metainfo.addElement(this);
        }
        
        /**
         * Constructor.
         */
        public Type()
        {
        }

        /**
         * DefaultType belongs to the outer IltPort. Whichever class initializes first, both paths
         * assign DB_15f, so the result is the same.
         */
        static
        {
            // Null when Type is initialized from IltPort's own static block before that block has
            // assigned DefaultType. Also null when Type is touched first, in which case reading
            // DefaultType triggers IltPort's initialization.
            if(DefaultType == null) {
                DefaultType = DB_15f;
            }
            
            // Registers editors for single values and for arrays, so property editing of Type and
            // Type[] goes through the port-type editors.
            IlPropertyEditorManager.RegisterEditor(
                Type.class, IltPortTypeEditor.class);
            IlPropertyEditorManager.RegisterEditor(
                IlvReflection.arrayType(Type.class),
                IltPortTypeArrayEditor.class);    
        }
    }
    
    /**
     * The <code>IltObjectInfo</code> for the <code>IltPort</code> class.
     */
    public static IltObjectInfo metainfo;
    
    /**
     * The type given to ports when no type is set.
     */
    public static IltPort.Type DefaultType;

    /**
     * Runs once per class loader. Every step below depends on metainfo, so its creation must stay
     * first.
     */
    static
    {
        Trace.BeginInit(IltPort.class);

        // GetIlpClass() returns this same object, so the style registration below must also come
        // after this line.
        metainfo = new IltObjectInfo(IltPort.class, "IltPort");
        // Referencing Type here initializes the Type class if needed, which registers all
        // constants with Type.metainfo.
        DefaultType = IltPort.Type.DB_15f;

        // Register the IlpMapperConfigurator for IltPort
        IltPortMapperConfigurator cfg1 = new IltPortMapperConfigurator();
        // Attaches the port's attribute mapper settings to metainfo. It must run before any port
        // is rendered through the mappers.
        cfg1.configure(metainfo);

        // Registers the mappers for the attachers
        IltAttacherInfoController aic = metainfo.getAttacherInfoController();
        // The attacher controller is owned by metainfo. It exists only after metainfo is created
        // above.
        IltPortAttacherConfigurator cfg2 = new IltPortAttacherConfigurator();
        cfg2.configure(aic);

        // Registers the styles
        IlpStyleManagerInitializer.GetInstance().registerStyle(
            IltPort.GetIlpClass(), "InitIltPortStyle");

        // Closes the trace section opened by BeginInit. Any exception above skips this call.
        Trace.EndInit(IltPort.class);
    }

    /**
     * Returns the model class item that represents the
     * IltPort class.
     * 
     * @return The model class item that represents the IltPort class
     */
    public static IltObjectInfo GetIlpClass()
    {
        return metainfo;
    }

    /**
     * Constructs a new instance of this class.
     * 
     * @param name
     *            The name
     * @param type
     *            The type
     * @param os
     *            The <code>IltObjectState</code>
     */
    public IltPort(String name, IltPort.Type type, IltObjectState os)
    {
        super(os, name);
        // Goes through the setAttributeValue override, so a null type is stored as DefaultType.
        setType(type);
    }

    /**
     * Constructs a new instance of this class with the specified object.
     * 
     * @param object
     *            The object
     */
    public IltPort(Object object)
    {
        super(object);
    }

    /**
     * Constructs a new instance of this class with the specified
     * <code>IlpClass</code> item and object.
     * 
     * @param c
     *            The <code>IlpClass</code> item
     * @param object
     *            The object
     */
    public IltPort(IlpClass c, Object object)
    {
        super(c, object);
    }

    /**
     * Initializes the object.
     * 
     * @param os
     *            The <code>IltObjectState</code>
     * @param name
     *            The name
     */
    @Override
    protected void initializeObject(IltObjectState os, String name)
    {
        super.initializeObject(os, name);
        // Every port initialized through here starts with DefaultType. The three-argument
        // constructor then overrides it with setType.
        setType(DefaultType);
    }

    /**
     * Gets the <code>Type</code> of this <code>IltPort</code>.
     * 
     * @return The <code>Type</code> of this <code>IltPort</code>
     */
    public IltPort.Type getType()
    {
        // The cast holds for values written through setAttributeValue below, which stores only
        // Type instances for this attribute.
        return (IltPort.Type) getAttributeValue(TypeAttribute);
    }

    /**
     * Sets the <code>Type</code> of this <code>IltPort</code>.
     * 
     * @param type
     *            The <code>Type</code> of this <code>IltPort</code>
     */
    public void setType(IltPort.Type type)
    {
        setAttributeValue(TypeAttribute, type);
    }

    /**
     * Sets the value of an attribute.
     * 
     * @param attr
     *            The attribute to set
     * @param value
     *            The value to set
     */
    @Override
    public void setAttributeValue(IlpAttribute attr, Object value)
    {
        // Compared by identity, so only the shared TypeAttribute instance gets the special
        // handling.
        if (attr == TypeAttribute)
        {
            // Null and VALUE_NOT_SET both fall back to DefaultType, so the type attribute never
            // reads as unset. A value of any other class is ignored and the current type is kept.
            if (value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET)
                super.setAttributeValue(attr, DefaultType);
            else if (value instanceof IltPort.Type)
                super.setAttributeValue(attr, value);
        }
        else
            super.setAttributeValue(attr, value);
    }

    /**
     * Creates the graphic base element for this model object.
     * 
     * @param ga
     *            The <code>IltcGraphicElementAggregate</code> that contains the
     *            graphic base element
     */
    @Override
    public IltBaseElement createBase(IltcGraphicElementAggregate ga)
    {
        // Each call builds a new base element bound to the given aggregate.
        return new IltPortBase(ga);
    }

    /**
     * Gets the legend for this class of model object.
     */
    public static IltLegend GetClassLegend()
    {
        // The legend comes from the class-wide metainfo, so it is the same for every port.
        return metainfo.getLegend();
    }
}
