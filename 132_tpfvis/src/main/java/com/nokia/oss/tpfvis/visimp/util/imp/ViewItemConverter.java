package com.nokia.oss.tpfvis.visimp.util.imp;

import com.nokia.oss.tpfvis.visdba.util.ViewObjectMigrationImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewValueMigrationImpl;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewObjectKey;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 *	This Class is used to translate the Data from O&M View Items into the Format used by the O&M GUI
 */
public class ViewItemConverter {

    //constants for the creation of objects out of O&M ViewItems
    private static final String MO_IMPL_CLASS = "VWTMOL_TopologySymbolFactory";
    private static final String MO_TYPE = "com.nokia.oss.tos.tosirp.ManagedObjectValue";
    private static final String CLINE_IMPL_CLASS = "VWTMOL_TopologyLinkFactory";
    private static final String DECO_IMPL_CLASS = "VWTMOL_TopologySymbolFactory";

    private static final String X_POSITION = "PosX";
    private static final String Y_POSITION = "PosY";
    private static final String LINK_FROM = "LinkFrom";
    private static final String LINK_TO = "LinkTo";
    private static final String WIDTH = "Width";
    private static final String FONT = "Font";
    private static final String NAME = "Name";
    private static final String TYPE = "Type";
    private static final String SYMBOL = "Symbol";
    private static final String SIZE = "Size";

    private static final String SMALL_SIZE = "20";
    private static final String BIG_SIZE = "32";
    private static final String SPECIAL_SIZE = "16";
    private static final String DEFAULT = "DEFAULT";

    private static final String STYLE_SHEET = "LinkLayout {\n" +
        "class: \"ilog.tgo.graphic.graphlayout.IltShortLinkLayout\";\n" +
        "globalLinkStyle: DIRECT_STYLE;\n" +
        "}\n";

    private static final String BACK_START = "Backgrounds {\n" +
        "backgroundColor: ";

    private static final String FOREGROUND_START = "object.'ilog.tgo.model.IltObject'  {\n" +
        "labelForeground : '";

    private static final String FOREGROUND_MID = "';\n" +
        "}\n" +
        "#instanceLabel  {\n" +
        "foreground : '";
    
    private static final String FOREGROUND_MID2 = "';\n" +
        "}\n" +
        "#mrinstanceLabel  {\n" +
        "foreground : '";

    private static final String FOREGROUND_END = "';\n" +
        "}\n";

    private static final String USER = "system";

    private static Map colourMap = null;
    private static Map fontMap = null;
    /**
     * Layer count set when a background is added.
     */
    private static final Integer IMPORTED_LAYERS = Integer.valueOf("1");
    private static final String DEFAULT_COLOUR = "#000000";

	private static final String BACKGROUND_START = "\nbackground[0] : 'appres:/vissrv/getview?id=";


    private int currentObjectId = 0;

    //Map of the object classes to the list of their sub-classes
    private Map objClassMap = null;

    private boolean initialized = false;

    //Map containing all the objects by id, used to forward Coordinates to the links
    private Map objectMap = null;

    private double xFactor;
    private double yFactor;

    private int topX;
    private int topY;
    private int botX;
    private int botY;

    private static final Logger LOGGER = Logger.getLogger(ViewItemConverter.class.getName());

    /**
     * The static maps are filled only by the first instance; later instances reuse them, including
     * colours added from a qmcloc file.
     */
    public ViewItemConverter() {
        //initialize the maps
        if(colourMap == null) {
            colourMap = new HashMap();
            colourMap.put("WHITE", "#FFFFFF");
            colourMap.put("BLACK", "#000000");
            colourMap.put("GREEN", "#008000");
            colourMap.put("YELLOW", "#FFFF00");
            colourMap.put("RED", "#FF0000");
            colourMap.put("BLUE", "#0000FF");
            colourMap.put("GREY", "#808080");
            colourMap.put("LIGHT_GREY","#e0e0e0");
            colourMap.put("LAND_COL", "#60ff60");
            colourMap.put("SEA_COL", "#4070ff");
            colourMap.put("AMBER", "#f09000");
            colourMap.put("LIGHT_STEEL_BLUE", "#7C98D3"); //light blue
            colourMap.put("OK_COL", "#abcd97"); //green
            colourMap.put("STAR1_COL", "#FFFF00"); //yellow
            colourMap.put("STAR2_COL", "#ff9b51"); //orange
            colourMap.put("STAR3_COL", "#FF0000"); //red
            colourMap.put("ALL_ACKD", "#a8a9ff"); //blue
            colourMap.put("ADJ_CURR_COL", "#ff7678"); //current adjacency
            colourMap.put("ADJ_BI_COL", "#2cd08b"); //bidirectional adjacency
            colourMap.put("ADJ_OUT_COL", "#9992d6"); //outgoing adjacency
            colourMap.put("ADJ_IN_COL", "#1db6ea"); //incoming adjacency
            colourMap.put("ORANGE", "#ffa500");
            colourMap.put("BROWN", "#a52a2a");
            colourMap.put("CYAN", "#00ffff");
        }

        //initialize the fontMap
        if(fontMap == null) {
            fontMap = new HashMap();
            fontMap.put("DEF_FONT", "font-size:14;font-family:Arial;font-style:normal;font-weight:normal;font-stretch:expanded");
            fontMap.put("BIG_FONT", "font-size:20;font-family:Times;font-style:normal;font-weight:normal");
            fontMap.put("NCS_FONT", "font-size:18;font-family:Times;font-style:normal;font-weight:bold;font-stretch:extra-expanded");
            fontMap.put("TELE_FONT", "font-size:14;font-family:helvetica;font-style:normal;font-weight:normal");
        }

    }

    /**
     *	Method to fill the attributes of the STDVIEW_RE (ViewValue) Table
     */
    public ViewValueMigrationImpl makeStdView(String name, int topX, int topY, int botX, int botY,
            int width, int height, String fgColorId, String bgColorId, String viewTypeId) {

        //parameters to be ignored: viewTypeId
        //get the corners of the visible Region
        ViewValueMigrationImpl view = new ViewValueMigrationImpl();
        view.setName(name);
        view.setUser(USER);

        // The factors use the corners as passed, before they are ordered below. width 800 over a
        // span of 0..400 gives 2.0. If botX < topX the factor is negative, and equal corners give
        // an infinite or NaN factor, not an exception.
        this.xFactor = (double)width / (double)(botX - topX);
        this.yFactor = (double)height / (double)(botY - topY);

        // The corners are stored ordered (bot = min, top = max) so that isVisible works whichever
        // corner was passed larger.
        this.botX = Math.min(botX, topX);
        this.botY = Math.min(botY, topY);
        this.topX = Math.max(botX, topX);
        this.topY = Math.max(botY, topY);

        //the FolderKey to the Root-Folder
        ViewItemKey parentFolder = view.makeKey();
        // The parent is the root folder, addressed by primary key 0.
        parentFolder.setPrimaryViewItemKey(0L);
        parentFolder.setType(FolderValue.class.getName());
        view.setParentFolder( (FolderKey) parentFolder);

        //write the view customisation string
        //use the colour definitions to make the font colours right
        StringBuffer styleSheet = new StringBuffer();
        styleSheet.append(STYLE_SHEET);

        // An unknown or null colour id falls back to black. The same colour fills labelForeground,
        // #instanceLabel and #mrinstanceLabel; for example "RED" writes "#FF0000" three times.
        String fgColour = (String)colourMap.get(fgColorId);
        if (fgColour == null)
            fgColour = DEFAULT_COLOUR;

        styleSheet.append(FOREGROUND_START);
        styleSheet.append(fgColour);
        styleSheet.append(FOREGROUND_MID);
        styleSheet.append(fgColour);
        styleSheet.append(FOREGROUND_MID2);
        styleSheet.append(fgColour);
        styleSheet.append(FOREGROUND_END);

        // An unknown background id falls back to white.
        String bgColour = (String)colourMap.get(bgColorId);
        if (bgColour == null)
            bgColour = "#FFFFFF";

        styleSheet.append(BACK_START);
        styleSheet.append(bgColour);
        // The Backgrounds block is left without a closing brace; addBackgroundToView appends its
        // background[0] entry after this point, so it must run after makeStdView.
        styleSheet.append(";");

        view.setStyleSheet(styleSheet.toString());

        return view;
    }

    /**
     *	Method to create a ViewObjectMigrationImpl fitting the data from a symbol definition
     */
    public ViewObjectMigrationImpl makeObject(int identNum, String name, int intId, String objType, String nextView, String symbolId, Position coord) {

        // Returns null when the position lies outside the region set by makeStdView, so callers
        // must skip null results. Only the visible branch updates currentObjectId and objectMap,
        // so a dropped object cannot serve as a link end and does not move the id counter.
        ViewObjectMigrationImpl object = null;
        if(this.isVisible(coord)) {
            object = new ViewObjectMigrationImpl();
            //create the Key - a copy of the identNum
            ViewObjectKey objKey = object.makeViewObjectKey();
            objKey.setType(ViewObject.class.getName());
            objKey.setPrimaryViewObjectKey(identNum);
            // Remembered so that makeCommunicationLine numbers its lines from the last object
            // created. For example, after object 57 the next line gets key 58.
            this.currentObjectId = identNum;
            object.setKey(objKey);

            //and the traits
            Map traits = null;

            //depending on the objType and the intId there must be a different ImplementationClass
            if (intId != 0) {
                object.setImplementationClass(MO_IMPL_CLASS);
                object.setInventoryType(MO_TYPE);
                object.setInventoryId((long) intId);
            } else {
                object.setImplementationClass(DECO_IMPL_CLASS);
                traits = new HashMap();
                //Create the Type Trait of the object by dropping the last 4 characters of objType
                traits.put(TYPE, objType.substring(0, objType.length() - 4));
            }

            // name must not be null here; an empty name simply adds no NAME trait.
            if (!name.equals("")) {
                if (traits == null)
                    traits = new HashMap();
                traits.put(NAME, name);
            }

            //use the xFactor and yFactor to make the coordinates fit
            if (coord != null) {
                if (traits == null)
                    traits = new HashMap();
                traits.put(X_POSITION, Double.valueOf(coord.x * this.xFactor).toString());
                traits.put(Y_POSITION, Double.valueOf(coord.y * this.yFactor).toString());
                if(this.objectMap == null)
                    this.objectMap = new HashMap();
                // The unscaled position is stored, because makeCommunicationLine applies xFactor
                // and yFactor itself.
                this.objectMap.put(identNum, coord);
            }

            // symbolId must not be null.
            if (!symbolId.equals(DEFAULT)) {
                if (traits == null)
                    traits = new HashMap();
                //symbolId should be of the form ObjClass_..._SymSuffix

                //determine and put the size of the symbol
                if (symbolId.startsWith("SMALL_")) {
                    traits.put(SIZE, SMALL_SIZE);
                    symbolId = symbolId.substring(6);
                } else if (symbolId.equals("CITY_SYM") || symbolId.equals("OFFICE_SYM")) {
                    traits.put(SIZE, SPECIAL_SIZE);
                } else {
                    traits.put(SIZE, BIG_SIZE);
                }

                //replace every escaped blank ("\ ") by an underscore
                int blank = -1;
                // The two characters backslash and blank become one underscore, for example "NE\
                // X_SYM" becomes "NE_X_SYM". This runs before the class is split off, so an
                // escaped blank ends the class part.
                while ((blank = symbolId.indexOf("\\ ")) > -1) {
                    symbolId = symbolId.substring(0, blank) + '_' + symbolId.substring(blank + 2);
                }

                // After the steps above the id must contain '_'; otherwise indexOf gives -1 and
                // substring throws.
                int objClassLength = symbolId.indexOf('_');
                String objClass = symbolId.substring(0, objClassLength);

                //look up, whether this class has an extension (ObjClass_xy) for a part containing subclassname
                if (this.objClassMap.containsKey(objClass)) {
                    ArrayList subClasses = (ArrayList) this.objClassMap.get(objClass);
                    // A middle part exists only beyond "Class_SYM". "BTS_SYM" (7 - 4 = 3, not > 3)
                    // yields "BTS". "BTS_MICRO_SYM" (13 - 4 = 9 > 3) yields middle part "MICRO",
                    // giving "BTS_MICRO" if MICRO is a listed subclass and "BTS_MICRO_SYM"
                    // otherwise.
                    if (symbolId.length() - 4 > objClassLength) {
                        symbolId = symbolId.substring(objClassLength+1, symbolId.length()-4);
                        //look up, whether this subclass has an own symbol (ObjClass_SubClass_SYM)
                        //so no suffix is needed in this case
                        if (subClasses != null && subClasses.contains(symbolId)) {
                            traits.put(SYMBOL, objClass + '_' + symbolId);
                        } else {
                            traits.put(SYMBOL, objClass + '_' + symbolId + "_SYM");
                        }
                    } else {
                        traits.put(SYMBOL, objClass);
                    }
                } else {
                    // Classes unknown to the database keep the whole id, suffix included.
                    traits.put(SYMBOL, symbolId);
                }
            }

            //Finally: no default traits -> associate the other traits
            if (traits != null) {
                object.setTraits(traits);
            }
            if (nextView != null && !nextView.equals("")) {
                object.setSubviewName(nextView);
            }
        } else {
        	//this object is not visible in the given Region -> write Warning
        	//object will not be added to the view!
        	LOGGER.log(Level.SEVERE, "OEWVIS160: object with id {0} is outside of visible area. It is dropped.", Integer.valueOf(intId));
        }
        return object;
    }

    /**
     *	Create a ViewObject fitting the values of a communication line from the DB
     */
    public ViewObjectMigrationImpl makeCommunicationLine(String name, String fontId, Position labelCoord, int obj1Id, int obj2Id, String nextView, int width, LinkedList lineCoords) {
        // Communication lines are not checked for visibility themselves; only their label is.
        ViewObjectMigrationImpl object = new ViewObjectMigrationImpl();

        //create the Key - the next free object id
        ViewObjectKey objKey = object.makeViewObjectKey();
        objKey.setType(ViewObject.class.getName());
        // The key is one past the last object or line created by this instance.
        objKey.setPrimaryViewObjectKey(++this.currentObjectId);
        object.setKey(objKey);

        //and the traits
        object.setImplementationClass(CLINE_IMPL_CLASS);

        Map traits = new HashMap();
        //the links
        traits.put(LINK_FROM, obj1Id);
        traits.put(LINK_TO, obj2Id);

        //the Font to be used for the name display
        if (!fontId.equals("")) {
            String font;
	        if(fontId.equals("BIG_FONT")) {
	            font = "name=Times,style=0,size=20";
                traits.put(FONT, font);
	        } else if(fontId.equals("NCS_FONT")) {
	            font = "name=Times,style=1,size=18";
                traits.put(FONT, font);
	        } else if(fontId.equals("TELE_FONT")) {
	            font = "name=Helvetica,style=0,size=14";
                traits.put(FONT, font);
	        } else {
	            font = "name=Arial,style=0,size=14";
                traits.put(FONT, font);
	        }
        }

        //the name
        if (!name.equals("") && this.isVisible(labelCoord)) {
            traits.put(NAME, name);
        }

        //the next Subview
        if (nextView != null && !nextView.equals("")) {
            object.setSubviewName(nextView);
        }

        //the width of the line
        if (width != 0) {
            traits.put(WIDTH, width);
        }

        //the coordinates - start with the first object, drop the text coordinates
        StringBuffer xCoord = new StringBuffer();
        StringBuffer yCoord = new StringBuffer();
        // Both end objects must have been created visible with a position before this call, or the
        // map lookup yields null and this throws. The result runs start object, bends, end object,
        // for example xCoord "10.0,25.0,40.0".
        double x = ((Position)this.objectMap.get(obj1Id)).x * this.xFactor;
        xCoord.append(new Double(x).toString());
        double y = ((Position)this.objectMap.get(obj1Id)).y * this.yFactor;
        yCoord.append(new Double(y).toString());

        Position pos;
        // lineCoords must not be null; an empty list gives a straight two-point line.
        if(lineCoords.size() > 0) {
            ListIterator iter = lineCoords.listIterator();
            int count = 0;
            while(iter.hasNext()) {
                pos = (Position)iter.next();
                xCoord.append(",");
                yCoord.append(",");
                xCoord.append(new Double(pos.x * this.xFactor).toString());
                yCoord.append(new Double(pos.y * this.yFactor).toString());
            }
        }

        //again a , and the last of the coordinates
        xCoord.append(",");
        yCoord.append(",");
        x = ((Position)this.objectMap.get(obj2Id)).x * this.xFactor;
        xCoord.append(new Double(x).toString());
        y = ((Position)this.objectMap.get(obj2Id)).y * this.yFactor;
        yCoord.append(new Double(y).toString());

        traits.put(X_POSITION, xCoord.toString());
        traits.put(Y_POSITION, yCoord.toString());

        object.setTraits(traits);
        return object;
    }

    /**
     *	Method to create the Layer containg all Polygons, based on the list of line coords
     */
    public TransformerHandler makePolygon(TransformerHandler hd, String colorId, String shadowId, LinkedList coords) throws SAXException {
        StringBuffer polygon = new StringBuffer();
        AttributesImpl atts = new AttributesImpl();

        String colour = (String)colourMap.get(colorId);
        if (colour == null)
            colour = DEFAULT_COLOUR;
        //begin the polygon
        ListIterator iter = coords.listIterator();
        // coords must hold at least one point, or next() throws NoSuchElementException.
        Position pos = (Position)iter.next();
        // If any point is outside the region, the whole shape is dropped and the handler is
        // returned with nothing written.
        if(!this.isVisible(pos))
            return hd;

        // This builds SVG path data, for example "M10.0 20.0 L 30.0 20.0 30.0 40.0 z"; "z" closes
        // the outline.
        polygon.append("M");
        polygon.append(pos.x * this.xFactor);
        polygon.append(" ");
        polygon.append(pos.y * this.yFactor);
        polygon.append(" L");

        //create the body of the path
        while(iter.hasNext()) {
            pos = (Position)iter.next();
            if(!this.isVisible(pos))
                return hd;
            polygon.append(" ");
            polygon.append(pos.x * this.xFactor);
            polygon.append(" ");
            polygon.append(pos.y * this.yFactor);
        }

        //end the polygon (the shadow will be ignored)
        polygon.append(" z");

        //create the path containing the polygon
        atts.clear();
        atts.addAttribute("","","fill","CDATA",colour);
        atts.addAttribute("","","fill-rule","CDATA","evenodd");
        atts.addAttribute("","","d","CDATA",polygon.toString());

        hd.startElement("","","path",atts);
        hd.endElement("","","path");

        return hd;
    }

    /**
     *	Creates the poliline.
     */
    public TransformerHandler makePolyline(TransformerHandler hd, int width, String colorId, LinkedList coords) throws SAXException {
        StringBuffer polyline = new StringBuffer();
        AttributesImpl atts = new AttributesImpl();

        String colour = (String)colourMap.get(colorId);
        if (colour == null)
            colour = DEFAULT_COLOUR;
            //the width is ignored
        //begin the poly line
        ListIterator iter = coords.listIterator();
        // As in makePolygon, an empty list throws and any invisible point drops the whole line.
        Position pos = (Position)iter.next();
        if(!this.isVisible(pos))
            return hd;

        polyline.append("M");
        polyline.append(pos.x * this.xFactor);
        polyline.append(" ");
        polyline.append(pos.y * this.yFactor);
        polyline.append(" L");

        //create the body of the path
        while(iter.hasNext()) {
            pos = (Position)iter.next();
            if(!this.isVisible(pos))
                return hd;

            polyline.append(" ");
            polyline.append(pos.x * this.xFactor);
            polyline.append(" ");
            polyline.append(pos.y * this.yFactor);
        }

        //create the path containing the polyline
        atts.clear();
        // With fill "none", only the stroke is drawn, so the path stays an open line.
        atts.addAttribute("","","fill","CDATA","none");
        atts.addAttribute("","","stroke","CDATA",colour);
        atts.addAttribute("","","stroke-linecap","CDATA","square");
        atts.addAttribute("","","d","CDATA",polyline.toString());

        hd.startElement("","","path",atts);
        hd.endElement("","","path");

        return hd;
    }

    /**
     * Writes nothing and returns the handler unchanged.
     */
    public TransformerHandler makeFigure(TransformerHandler hd, String bitmapId, String fgColorId,
                                            String bgColorId, Position coord) {
        return hd;
    }

    /**
     *	Creates a piece of the view Layer containing Data driven human readable Text
     */
    public TransformerHandler makeText(TransformerHandler hd, String content,
                                          String colorId, String fontId, Position coord) throws SAXException {
        // Text outside the region is dropped without a log entry; content must not be null.
        if(!this.isVisible(coord))
            return hd;
        StringBuffer text = new StringBuffer();
        AttributesImpl atts = new AttributesImpl();

        atts.clear();
        atts.addAttribute("","","x","CDATA",new Double(coord.x * this.xFactor).toString());
        atts.addAttribute("","","y","CDATA",new Double(coord.y * this.yFactor).toString());
        // The style reads "fill:<colour>;" followed by a font spec from fontMap. Unknown font ids
        // use DEF_FONT.
        text.append("fill:");
        String colour = (String)colourMap.get(colorId);
        if (colour == null)
            colour = DEFAULT_COLOUR;
        text.append(colour);
        text.append(";");
        //choose one of the Fonts for Text Symbols
        if(fontMap.containsKey(fontId)) {
            text.append(fontMap.get(fontId));
        } else {
            text.append(fontMap.get("DEF_FONT"));
        }

        atts.addAttribute("","","style","CDATA",text.toString());
        hd.startElement("","","text",atts);
        hd.characters(content.toCharArray(),0,content.length());
        hd.endElement("","","text");
        return hd;
    }

    /**
     *	Inserts a List of Viewitems to the signalized View
     */
    public ViewValueMigrationImpl addObjectsToView(ViewValueMigrationImpl view, List viewObjects) {
                //add the entries of the list to the view.Objects array, but do not overwrite else
        if(viewObjects.size() > 0) {
            ViewObjectMigrationImpl[] vos = new ViewObjectMigrationImpl[viewObjects.size()];
            vos = (ViewObjectMigrationImpl[])viewObjects.toArray(vos);
            ArrayList subviewNames = new ArrayList();
            for(int i = 0; i < vos.length; i++) {
                // Subview names are collected in list order and duplicates are kept.
                if(vos[i].isPopulated("subviewName"))
                    subviewNames.add(vos[i].getSubviewName());
            }

            if(subviewNames.size() > 0) {
                String[] subviews = new String[subviewNames.size()];
                subviews = (String[])subviewNames.toArray(subviews);
                view.setSubviewNames(subviews);
            } else {
                view.setSubviewNames(null);
            }

            view.setObjects((ViewObject[])(Object)vos);
        }

        return view;
    }

    public ViewValueMigrationImpl addBackgroundToView(ViewValueMigrationImpl view, StringBuffer background) {
        // An empty background clears the decoration but leaves the layer count and style sheet
        // unchanged.
        if(background.length() > 0) {
            StringBuffer deco = new StringBuffer();
            deco.append(background.toString());
            view.setDecoration(deco.toString());
            view.setLayerCount(IMPORTED_LAYERS);

			//add the backgroundLayer 0 attribute to the style sheet of the view
			StringBuffer styleSheet = new StringBuffer();
			styleSheet.append(view.getStyleSheet());
			// This appends to the style sheet from makeStdView, inside its still-open Backgrounds
			// block.
			styleSheet.append(BACKGROUND_START);
			view.setStyleSheet(styleSheet.toString());

        } else {
            view.setDecoration(null);
        }
        return view;
    }

    /**
     *	Creates a Map, which associates normal ObjClasses to their Subclass-Names.
     *	Needs to be called before the first object is created.
     */
    public void initializeObjectClasses(DataSource dataSource, String qmcloc) throws SQLException {
        // The database part must succeed, or the SQLException propagates and initialized stays
        // false. A missing or unparsable colour file is only logged.
        if (dataSource == null)
            throw new SQLException("dataSource must not be null");

        String objClassesStmt = "select oc_abbreviation from utp_object_class where oc_id not in (" +
            "select sc_oc_id from utp_sub_classes) order by oc_abbreviation asc";
        String subClassesStmt = "SELECT OC_ABBREVIATION, SC_NAME FROM UTP_OBJECT_CLASS, UTP_SUB_CLASSES " +
            "WHERE OC_ID=SC_OC_ID ORDER BY OC_ABBREVIATION, SC_NAME ASC";

        //get the ObjClasses with their subclasses and those without subclasses out of the DB

        Connection con = null;
        try {
        	con = dataSource.getConnection();
        	// The map is rebuilt on each call, so a second call discards earlier entries.
        	objClassMap = new HashMap();
        	// The two queries give disjoint class sets, because classes with subclasses are
        	// excluded from the first statement.
        	putSubClassesList(subClassesStmt, con);
            putClassesList(objClassesStmt, con);
        } finally {
            // The connection is closed even when a query throws.
            close(con);
        }

        this.initialized = true;

        LOGGER.log(Level.FINEST, "getting colour definitions from qmclocmx.cf");
        FileReader reader = null;
        try {
            reader = new FileReader(qmcloc);
            HashMap colours = QmclocParser.parse(reader);
            String colourKey;
            Iterator iter = colours.keySet().iterator();
            while(iter.hasNext()) {
                colourKey = (String)iter.next();
                // File colours override built-in entries of the same name. colourMap is static, so
                // they apply to every instance afterwards.
                colourMap.put(colourKey, colours.get(colourKey));
            }

        } catch (FileNotFoundException e) {
            LOGGER.log(Level.SEVERE, "OEWVIS161: could not read the file {0} . No colour definitions added.", qmcloc);
        } catch (ParseException e) {
            LOGGER.log(Level.SEVERE, "OEWVIS162: could not parse the file {0}. No colour definitions added.", qmcloc);
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.log(Level.SEVERE, "OEWVIS163: could not close the reader for the file ", qmcloc);
                }
            }
        }
    }

    /**
     * Puts all object classes without sub-classes into the objClassMap.
     */
    private void putClassesList(String objClassesStmt, Connection con) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
        	if (con != null) {
        		ps = con.prepareStatement(objClassesStmt);
        		rs = ps.executeQuery();
        		while (rs.next()) {
        			// A null value marks a class without subclasses.
        			this.objClassMap.put(rs.getString(1), null);
        		}
        	}
        } finally {
        	close(rs);
        	close(ps);
        }
    }

    /**
     * Puts all object classes with the list of their sub-classes into the objClassMap.
     */
    private void putSubClassesList(String subClassesStmt, Connection con) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
        	if (con != null) {
		        ps = con.prepareStatement(subClassesStmt);
		        rs = ps.executeQuery();
		        String lastObjClass = null;
		        String objClass;
		        List subClassList = null;
		        while(rs.next()) {
		        	objClass = rs.getString(1);
		            // This relies on ORDER BY keeping each class's rows together. The first row
		            // stores the initial null class with a null list; lookups by class name never
		            // hit that entry.
		            if(!objClass.equals(lastObjClass)) {
		            	objClassMap.put(lastObjClass, subClassList);
		            	lastObjClass = objClass;
		                subClassList = new ArrayList();
		            }
		            //put the subClass without spaces (to act like the Name in putClassesList)
		            subClassList.add(rs.getString(2).replace(' ', '_'));
		        }
		        //last class has to be put here as we only know, when no more rows are there
		        this.objClassMap.put(lastObjClass, subClassList);
		    }
		} finally {
			close(rs);
			close(ps);
		}
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Bounds are inclusive. Before makeStdView all bounds are 0, so only (0,0) is visible; pos
     * must not be null.
     */
    private boolean isVisible(Position pos) {
        if(pos.x < this.botX)
            return false;
        if(pos.x > this.topX)
            return false;
        if(pos.y > this.topY)
            return false;
        if(pos.y < this.botY)
            return false;

        return true;
    }

    private void close(PreparedStatement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException e) {
                LOGGER.log(Level.SEVERE, "close statement failed! ", e);
            }
        }
    }

    private void close(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.log(Level.SEVERE, "close resultset failed! ", e);
            }
        }
    }

    private void close(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                LOGGER.log(Level.SEVERE, "close connection failed! ", e);
            }
            con = null;
        }
    }
}
