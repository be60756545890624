package ilog.tgo.service.internal;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.model.IltObject;
import ilog.tgo.swing.IltComponentUtilities;

import java.awt.Color;
import java.awt.Image;

/**
 * This is a helper class to set the style information defaults that
 * can be added as dynamic properties to other representation objects.
 * 
 */
public class IltObjectStaticStyleInitialization {

	/**
	 * This method initializes the given Style object with settings for displaying objects
	 * in a table. The IsTiny attribute for example is set to true.
	 * 
	 * @param style an IlpStyle that can be used in the representation dynamic property, not null
	 */
	static public void InitIlpTableStyle(IlpStyle style) {
		// addLiterals takes alternating key and value entries. The table style is the only one
		// besides the tree style that also sets UseDefaultCellRenderer.
		style.addLiterals(new Object[] {
				IltObject.IsTiny, Boolean.TRUE,
				IltObject.LabelVisible, Boolean.FALSE,
				IltObject.MultilineBaseAlarmCount, Boolean.FALSE,
				IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
		} );
	}

	/**
	 * This method initializes the given Style object with settings for displaying objects
	 * in a web table. The IsTiny attribute for example is set to true.
	 * 
	 * @param style an IlpStyle that can be used in the representation dynamic property, not null
	 */
	static public void InitIlpWebTableStyle(IlpStyle style) {
		// This matches the table style except that UseDefaultCellRenderer is not set.
		style.addLiterals(new Object[] {
				IltObject.IsTiny, Boolean.TRUE,
				IltObject.LabelVisible, Boolean.FALSE,
				IltObject.MultilineBaseAlarmCount, Boolean.FALSE,
		} );
	}

	/**
	 * This method initializes the given Style object with settings for displaying objects
	 * in a tree. The IsTiny attribute for example is set to true, and the icon is
	 * provided by the tiny image of the represented object.
	 * 
	 * @param style an IlpStyle that can be used in the representation dynamic property, not null
	 * @see #InitIlpWebTreeStyle(IlpStyle)
	 */
	static public void InitIlpTreeStyle(IlpStyle style) {
		// These are fixed literals. The icon cannot be one, because it differs for each
		// represented object and is supplied by the value provider below.
		style.addLiterals(new Object[] {
				IltObject.IsTiny, Boolean.TRUE,
				IltObject.LabelVisible, Boolean.TRUE,
				IltObject.LabelPosition, new Integer(2),
				IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
		} );
		// The value is computed on every request from the style's context. The provider keeps no
		// dependent styles or listeners and never sends change notifications.
		IlpStyleValueProvider valueProvider = new IlpStyleValueProvider() {
			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#getValue(ilog.cpl.style.key.IlpKey, ilog.cpl.style.IlpStyle)
			 */
			public Object getValue(IlpKey key, IlpStyle styleInProvider) {
				Object value = null;
				IlpStyleContext context = styleInProvider.getContext();
				// A null context also ends up here: its NullPointerException is caught, so
				// getValue returns null instead of throwing.
				try {
					IltComponentUtilities cu = IltComponentUtilities.getSingleton();
					value = cu.getTinyImage(context.getGraphicView(), context.getRepresentationObject());
				} catch (Exception e) {
					// ignore exception in favour of returning null
				}
				return value;
			}
	
			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#addDependentStyle(ilog.cpl.style.key.IlpKey, ilog.cpl.style.IlpStyle)
			 */
			public void addDependentStyle(IlpKey key, IlpStyle styleInProvider) {
			}
	
			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#getStringValue()
			 */
			public String getStringValue() {
				// There is no textual form, so the icon can only be obtained through getValue.
				return null;
			}
	
			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#getValueType()
			 */
			public Class getValueType() {
				// This declares that values supplied for the Icon key are images.
				return Image.class;
			}
	
			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#removeDependentStyle(ilog.cpl.style.key.IlpKey, ilog.cpl.style.IlpStyle)
			 */
			public void removeDependentStyle(IlpKey key, IlpStyle style) {
			}
	
			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#addStyleChangeListener(ilog.cpl.style.StyleChangeListener)
			 */
			public void addStyleChangeListener(StyleChangeListener listener) {}

			/**
			 * @see ilog.cpl.style.IlpStyleValueProvider#removeStyleChangeListener(ilog.cpl.style.StyleChangeListener)
			 */
			public void removeStyleChangeListener(StyleChangeListener listener) {}
		};
		// Only the Icon key is computed. All other tree settings stay as literals.
		style.setValueProvider(IlpObjectKeys.Icon, valueProvider, true);
	}

	/**
	 * This method initializes the given Style object with settings for displaying objects
	 * in a web tree, with white label and object backgrounds.
	 * 
	 * @param style an IlpStyle that can be used in the representation dynamic property, not null
	 * @see #InitIlpTreeStyle(IlpStyle)
	 */
	static public void InitIlpWebTreeStyle(IlpStyle style) {
		// Unlike the tree style, no icon value provider is installed here, and both the label and
		// object backgrounds are forced to white.
		style.addLiterals(new Object[] {
				IltObject.IsTiny, Boolean.TRUE,
				IltObject.LabelVisible, Boolean.TRUE,
				IltObject.LabelPosition, new Integer(2),
				IltObject.LabelBackgroundColor, Color.white,
				IltObject.BackgroundColor, Color.white,
		});
	}
}
