/*
 * Shows multi-line text as a transparent panel that holds one DFLabel per line, stacked by a
 * VerticalLayout. Each constructor ends in setAndGo, which fixes the alignment, installs the
 * layout and calls buildUI. buildUI splits the text with TextSplitter and recreates every label.
 * The alignment, color, font and system-text/tip/title setters either push the new value to the
 * existing child labels or, for text, rebuild them. Each setter acts only when the value changes.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MultiLineLabel extends DFPanel {

	/**
	 * A null value makes buildUI create no labels, but setText itself needs a non-null argument
	 * because it calls equals on it.
	 */
	private String myText;
	private int myHorizontalAlignment;
	private boolean myForSystemText;
	private boolean myForTip;
	private boolean myForTitle;
	
	/**
	 * Constructors without text use an empty string, and those without an alignment use
	 * SwingConstants.LEADING.
	 */
	public MultiLineLabel() {
		this(new String());
	}  
	
	public MultiLineLabel( String text ) {
		this(text, SwingConstants.LEADING);
	}  
	
	public MultiLineLabel( int alignment ) {
		this(new String(), alignment);
	}    
	
	public MultiLineLabel( String text, int alignment ) {
		super();	 
		setAndGo(text, alignment);
	}   
	
	public MultiLineLabel( boolean isDoubleBuffered ) {
		this(new String(), isDoubleBuffered);
	}	
	
	public MultiLineLabel( String text, boolean isDoubleBuffered ) {
		this(text, SwingConstants.LEADING, isDoubleBuffered);
	}
	
	public MultiLineLabel( int alignment, boolean isDoubleBuffered ) {
		this(new String(), alignment, isDoubleBuffered);
	}	
	
	public MultiLineLabel( String text, int alignment, boolean isDoubleBuffered ) {
		super( isDoubleBuffered );
		setAndGo( text, alignment );
	}
	
	public int getHorizontalAlignment() {
		return myHorizontalAlignment;
	}

	/**
	 * A value outside the five listed Swing constants matches no case, so it is ignored without an
	 * error. The VerticalLayout is updated only if it is still the installed layout manager.
	 */
	public void setHorizontalAlignment( int alignment ) {
		if (alignment != myHorizontalAlignment) {
			switch (alignment) {
				case SwingConstants.LEFT:
				case SwingConstants.CENTER:
				case SwingConstants.RIGHT:
				case SwingConstants.LEADING:
				case SwingConstants.TRAILING:
					myHorizontalAlignment = alignment;
					LayoutManager layoutManager = getLayout();
					if (layoutManager instanceof VerticalLayout) {
						VerticalLayout verticalLayout = (VerticalLayout) layoutManager;
						// map Swing alignment to VerticalLayout alignment values
						switch (alignment) {
							case SwingConstants.LEFT:
								verticalLayout.setHorizontalAlignment(0);
								break;
							case SwingConstants.CENTER:
								verticalLayout.setHorizontalAlignment(2);
								break;
							case SwingConstants.RIGHT:
								verticalLayout.setHorizontalAlignment(1);
								break;
							case SwingConstants.LEADING:
								verticalLayout.setHorizontalAlignment(4);
								break;
							case SwingConstants.TRAILING:
								verticalLayout.setHorizontalAlignment(5);
								break;
						}
					}
					// Existing JLabel children are realigned in place, because labels built later
					// by buildUI take their alignment from myHorizontalAlignment.
					Component[] components = getComponents();
					for (int i = 0; i < components.length; i++) {
						Component component = components[i];
						if (component instanceof JLabel) {
							((JLabel) component).setHorizontalAlignment( alignment );
						}
					}
					revalidate();
			}
		}
	}

	public String getText() {
		return myText;
	}
	
	public void setText( String text ) {
		// Matching text is skipped so the labels are not torn down and rebuilt for nothing.
		if (! text.equals(myText)) {
			myText = text;
			buildUI();
		}
	}


	@Override
	public void setBackground( Color c ) {
		// The old color is read before super.setBackground so the change test compares against the
		// previous value. The test compares references, so passing the same instance again does
		// not touch the children.
		Color oldColor = getBackground();
		super.setBackground( c );
		if (c != oldColor) {
			Component[] components = getComponents();
			for (int i = 0; i < components.length; i++) {
				components[i].setBackground( c );
			}
		}
	}

	@Override
	public void setForeground( Color c ) {
		Color oldColor = getForeground();
		super.setForeground( c );
		if (c != oldColor) {
			Component[] components = getComponents();
			for (int i = 0; i < components.length; i++) {
				components[i].setForeground( c );
			}
		}
	}

	@Override
	public void setFont( Font font ) {
		Font oldFont = getFont();
		super.setFont( font );
		if (font != oldFont) {
			Component[] components = getComponents();
			for (int i = 0; i < components.length; i++) {
				components[i].setFont( font );
			}
		}
	}
	
	public boolean isForSystemText() {
		return myForSystemText;
	}

	/**
	 * Only DFLabel children receive the flag. Labels created later by buildUI copy it from
	 * myForSystemText, so both paths stay consistent.
	 */
	public void setForSystemText( boolean forSystemText ) {
		if (forSystemText != myForSystemText) {
			myForSystemText = forSystemText;
			Component[] components = getComponents();
			for (int i = 0; i < components.length; i++) {
				if (components[i] instanceof DFLabel) {
					DFLabel label = (DFLabel) components[i];
					label.setForSystemText( myForSystemText );
				}
			}
		}
	}

	public boolean isForTip() {
		return myForTip;
	}

	public void setForTip( boolean forTip ) {
		if (forTip != myForTip) {
			myForTip = forTip;
			Component[] components = getComponents();
			for (int i = 0; i < components.length; i++) {
				if (components[i] instanceof DFLabel) {
					DFLabel label = (DFLabel) components[i];
					label.setForTip( myForTip );
				}
			}
		}
	}

	public boolean isForTitle() {
		return myForTitle;
	}

	public void setForTitle( boolean forTitle ) {
		if (forTitle != myForTitle) {
			myForTitle = forTitle;
			Component[] components = getComponents();
			for (int i = 0; i < components.length; i++) {
				if (components[i] instanceof DFLabel) {
					DFLabel label = (DFLabel) components[i];
					label.setForTitle( myForTitle );
				}
			}
		}
	}

	/**
	 * Maps the Swing alignment to the VerticalLayout value. For example, CENTER gives 2 and
	 * LEADING keeps the preset 4. Any other value also keeps 4 and resets myHorizontalAlignment to
	 * LEADING, so the stored value and the layout agree.
	 */
	private void setAndGo(String text, int alignment) {
		myText = text;
		myHorizontalAlignment = alignment;

		// VerticalLayout alignment value; leading by default
		int layoutManagerAlignment = 4;
		switch (alignment) {
			case SwingConstants.LEFT:
				layoutManagerAlignment = 0;
				break;
			case SwingConstants.CENTER:
				layoutManagerAlignment = 2;
				break;
			case SwingConstants.RIGHT:
				layoutManagerAlignment = 1;
				break;
			case SwingConstants.LEADING:
				break;
			case SwingConstants.TRAILING:
				layoutManagerAlignment = 5;
				break;
			default:
				myHorizontalAlignment = SwingConstants.LEADING;
		}
		// The layout must be installed before buildUI adds the labels.
		setLayout(new VerticalLayout( layoutManagerAlignment, 0, 0, 0 ));
		setOpaque(false);
		buildUI();
	}
	
	/**
	 * Every call discards all children, so settings applied directly to old labels are lost unless
	 * they are also stored in this class's fields.
	 */
	private void buildUI() {
		removeAll();
		if (myText != null) {
			String[] lines = TextSplitter.split( myText );
			for (int i = 0; i < lines.length; i++) {
				String currentLine = lines[i];
				DFLabel currentLineLabel = new DFLabel(currentLine, myHorizontalAlignment);
				// Flags are set on a new label only when true, so a false flag never triggers a
				// setter call.
				if (myForSystemText)
					currentLineLabel.setForSystemText( myForSystemText );
				if (myForTip)
					currentLineLabel.setForTip( myForTip );
				if (myForTitle)
					currentLineLabel.setForTitle( myForTitle );
				add(currentLineLabel);
			}
		}
		// Needed because children were removed and added, so the panel must lay out and paint
		// again.
		revalidate();
		repaint();
	}
}
