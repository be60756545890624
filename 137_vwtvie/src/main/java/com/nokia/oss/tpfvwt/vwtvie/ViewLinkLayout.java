package com.nokia.oss.tpfvwt.vwtvie;

import ilog.tgo.graphic.graphlayout.IltShortLinkLayout;
import ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout;

import org.openide.util.NbBundle;

/**
 * Wrapper for view link layout styles.
 * A ViewLinkLayout is an int that stores the choice of the view
 * of how the layout of links should be performed.<p>
 * 
 * There are four possibilities:<ul>
 * <li>{@link #NO_LAYOUT}</li>
 * <li>{@link #ORTHOGONAL_LAYOUT}</li>
 * <li>{@link #STRAIGHT_LAYOUT}</li>
 * <li>{@link #DEFAULT_LAYOUT}</li>
 * </ul>
 */
public class ViewLinkLayout {
	/**No link layout.*/
    public static final int NO_LAYOUT = -1;
    /**Orthogonal link layout.*/
    public static final int ORTHOGONAL_LAYOUT = 0;
    /**Straight link layout.*/
    public static final int STRAIGHT_LAYOUT = 1;
    /**Default (bent) link layout.*/
    public static final int DEFAULT_LAYOUT = 2;
    /**
     * Index of the layout class name in the comma separated
     * algorithm string.
     */
    private final static int LAYOUT = 0;
    /**
     * Index of the layout style in the comma separated
     * algorithm string.
     */
    private final static int STYLE = 1;
    
    /**
     * Style String for direct links.
     */
    private final static String DIRECT_STYLE = "DIRECT_STYLE";
    
    /**
     * Style String for orthogonal links.
     */
    private final static String ORTHOGONAL_STYLE = "ORTHOGONAL_STYLE";
    
    /** 
     * Display names, indexed by algorithm, shown in the style editor.
     */
    private final static String [] DISPLAY_NAMES = {
        "Orthogonal", 
        "Straight", 
        "Bent",
    };

    /**
     * The variable that stores the value of this class, i.e. the digit from one of
     * the public final static int's defined above.
     */
    private int myAlgorithm;
    
	/**
	 * Constructor.
	 * set myAlgorithm to DEFAULT_LAYOUT.
	 */
    public ViewLinkLayout() {
        // Defaults to DEFAULT_LAYOUT (2), shown as "Bent".
        this(DEFAULT_LAYOUT);
    }
    
    /**
     * Constructor.
     * Calls {@link #setAlgorithm(int)}
     * @param algo One of ORTHOGONAL_LAYOUT, STRAIGHT_LAYOUT, DEFAULT_LAYOUT
     */
    public ViewLinkLayout(int algo) {
        setAlgorithm(algo);
    }
    
	/**
	 * Constructor.
	 * Calls {@link #setAlgorithm(String)}
	 */
    public ViewLinkLayout(String algo) {
        setAlgorithm(algo);
    }
    
    /**
	 * Accecssor for returning the one and only array of display names.
	 * {@link #DISPLAY_NAMES}
	 */
	public static String[] getDisplayNames() {
		// Returns the shared constant array, so callers must not modify it. Index i is the name
		// for algorithm i: 0 Orthogonal, 1 Straight, 2 Bent.
		return DISPLAY_NAMES;
	}
	
	/**
	 * Accessor for myAlgorithm
	 */
	public int getAlgorithm() {
		return myAlgorithm;
	}
	/**
	 * Setter for myAlgorithm.
	 * The value is checked for validity.
	 * @param algo An index into DISPLAY_NAMES
	 * @throws IllegalArgumentException
	 */
	public void setAlgorithm(int algo) {
		// Valid values are 0 to DISPLAY_NAMES.length-1, i.e. 0 to 2, so NO_LAYOUT (-1) is rejected
		// too. A rejected call leaves NO_LAYOUT, and getDisplayName then returns "".
		if (algo < 0 || algo >= DISPLAY_NAMES.length) {
			myAlgorithm = NO_LAYOUT;
			// LAYOUT supplies the lower bound 0 to the message, followed by the upper bound 2 and
			// the rejected value.
			Object[] args = {new Integer(LAYOUT), new Integer(DISPLAY_NAMES.length -1), new Integer(algo)};
			String errorMessage = NbBundle.getMessage(ViewLinkLayout.class, "InvalidLinkLayoutAlgorithm", args);
			throw new IllegalArgumentException(errorMessage);
		}
		myAlgorithm = algo;
	}
	
	/**
	 * Setter for myAlgorithm, using a display name instead of a numerical index.
	 * @param name A name from the constant array {@link #DISPLAY_NAMES}
	 * @throws IllegalArgumentException.
	 */
	public void setDisplayName(String name) {
		// Reset first, so a name that matches nothing leaves NO_LAYOUT and throws. Matching is
		// exact and case-sensitive.
		myAlgorithm = NO_LAYOUT;
		for (int i = 0; i < DISPLAY_NAMES.length; i ++) {
			if (DISPLAY_NAMES[i].equals(name)) {
				myAlgorithm = i; 
				break;
			}
		}
		if (myAlgorithm == NO_LAYOUT) {
			Object[] args = {name, this.getClass().getName()};
			String errorMessage = NbBundle.getMessage(ViewLinkLayout.class, "InvalidLinkLayoutName", args);
			throw new IllegalArgumentException(errorMessage);
		}
	}
	
	/**
	 * Setter for myAlgorithm, using a tuple and splits it into the two constituents
	 * of a tuple. The first is the layout class, the second the style.
	 * The algorithm to be used is checked for validity with the two 
	 * fields LAYOUT and STYLE.
	 */
	public void setAlgorithm(String algo) {
		myAlgorithm = NO_LAYOUT;
		// Format is "layoutClass,STYLE". Segments after the second are ignored, and no whitespace
		// is trimmed.
		String [] segs = algo.split(",");
		// IlvShortLinkLayout is accepted only with DIRECT_STYLE, which maps to DEFAULT_LAYOUT
		// (Bent).
		if (segs.length > STYLE && segs[LAYOUT].equals(IlvShortLinkLayout.class.getName()) &&
			segs[STYLE].equals(DIRECT_STYLE)) {
			myAlgorithm = DEFAULT_LAYOUT;
		} else if (segs.length > STYLE && segs[LAYOUT].equals(IltShortLinkLayout.class.getName())) {
			if (segs[STYLE].equals(DIRECT_STYLE)) {
				myAlgorithm = STRAIGHT_LAYOUT;
			} else if (segs[STYLE].equals(ORTHOGONAL_STYLE)) {
				myAlgorithm = ORTHOGONAL_LAYOUT;
			}
		}
		// Any unrecognized class or style leaves NO_LAYOUT and throws.
		if (myAlgorithm == NO_LAYOUT) {
			Object[] args = {algo};
			String errorMessage = NbBundle.getMessage(ViewLinkLayout.class, "InvalidLinkLayoutString", args);
			throw new IllegalArgumentException(errorMessage);
		}
	}
	
	/**
	 * Accessor for myAlgorithm. 
	 * @return the display name to be displayed in the style editor.
	 */
	public String getDisplayName() {
		String name = null;
		if (myAlgorithm != NO_LAYOUT) {
			// myAlgorithm is either NO_LAYOUT or a valid index here, because every setter
			// validates.
			name = DISPLAY_NAMES[myAlgorithm];
		} else {
			name = "";
		}
		return name;
	}
	
	public int hashCode() {
		// The algorithm value is the hash, which is consistent with equals.
		return myAlgorithm;
	}
	
	/**
	 * Returns true if obj is a ViewLinkLayout AND myAlgorithm in this equals the myAlgorithm of obj.
	 */
	public boolean equals(Object obj) {
		boolean result = obj == this;
		if (!result && obj instanceof ViewLinkLayout) {
			ViewLinkLayout that = (ViewLinkLayout) obj;
			result = that.myAlgorithm == this.myAlgorithm;
		}
		return result;
	}
	
	/**
	 * returns myAlgorithm as a string to be used in style write/read.
	 */
	public String toString() {
		String algo = null;
		
		// This is the inverse of setAlgorithm(String), so the string round-trips. NO_LAYOUT gives
		// "", which setAlgorithm(String) rejects.
		switch (myAlgorithm) {
			case ORTHOGONAL_LAYOUT: 
				algo = IltShortLinkLayout.class.getName()+","+ORTHOGONAL_STYLE;
				break;
			case STRAIGHT_LAYOUT: 
                algo = IltShortLinkLayout.class.getName()+","+DIRECT_STYLE;
				break;
		    case DEFAULT_LAYOUT:
		        algo = IlvShortLinkLayout.class.getName()+","+DIRECT_STYLE;
		        break;
			default: algo = "";
		}
		
		return algo;
	}
	
}
