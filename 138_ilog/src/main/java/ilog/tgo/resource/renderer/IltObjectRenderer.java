/*
 * Registers a CSS child entity for each object logical type and tiny type known at construction,
 * and lets setLogicalTypes and setTinyTypes add more types later. Each new type is put in its
 * metainfo and given a renderer factory in the settings under "<prefixed name>.Renderer". It is
 * then added as CSS entities through the base addEntity, which keeps the first entity stored under
 * a full name. Logical types use typeValue and tiny types use tinyTypeValue, and each tiny type is
 * entered six times: once for its own class and once for each of five other object kinds.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltLogicalBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltTinyTypeCSSBean;
import ilog.tgo.resource.css.internal.beans.objects.IltTypeCSSBean;
import ilog.util.IlEnum;

import java.util.Enumeration;
import java.util.Hashtable;

public class IltObjectRenderer extends IltSettingsRenderer {
	/** Object type active value.
	 */
	private IlpActiveValue typeValue = new IlpActiveValue() {
		@Override
		public Object createValue(Hashtable context) {
			return new IltTypeCSSBean();
		}
	};
	/** Object tiny type active value.
	 */
	private IlpActiveValue tinyTypeValue = new IlpActiveValue() {
		@Override
		public Object createValue(Hashtable context) {
			return new IltTinyTypeCSSBean();
		}
	};
	
	/** Constructor.
	 */
	public IltObjectRenderer() {
		// Logical types go through the base helper, which builds each entity with
		// IltSettingsCSSUtil.createCSSObject; tiny types go through addCSSEntries so that they
		// also get the five extra class entries.
		addElementsWithValue( IltObject.LogicalType.metainfo.elements(), typeValue );
		Enumeration tts = IltObject.TinyType.metainfo.elements();
		while( tts.hasMoreElements() ){
			addCSSEntries(tts.nextElement(), tinyTypeValue);
		}
	}

	/** Adds the CSS entries for a tiny type, also under the BTS, BTS antenna and link classes.
	 * @param obj  the tiny type.
	 */
	void addCSSEntries(Object obj, IlpActiveValue value){
		// The unprefixed enum name is the full name of all six entries, while the CSS name and
		// class come from the prefix and class name of the object's runtime class.
		String fullName = ((IlEnum)obj).getName();
		String prefix = IltSettingsCSSUtil.getPrefix(obj.getClass());
		String name = IltSettingsCSSUtil.addPrefix(((IlEnum)obj).getName(), prefix);
		String cssClass = IltSettingsCSSUtil.getClassName(obj.getClass());

		addEntity(new IltObjectCSSEntity(obj, fullName, name, cssClass, "setting", value));
        // Each variant replaces token 1 of the prefixed name and token 4 of the class name with
        // its own label, keeping the same object, full name and active value.
        String name_bts = IltSettingsCSSUtil.replaceToken(name, 1, "BTS");
        String cssClass_bts = IltSettingsCSSUtil.replaceToken(cssClass, 4, "IltBTS");
        addEntity(new IltObjectCSSEntity(obj, fullName, name_bts, cssClass_bts, "setting", value));    
        String name_btsAntenna = IltSettingsCSSUtil.replaceToken(name, 1, "BTSAntenna");
        String cssClass_btsAntenna = IltSettingsCSSUtil.replaceToken(cssClass, 4, "IltBTSAntenna");
		addEntity(new IltObjectCSSEntity(obj, fullName, name_btsAntenna, cssClass_btsAntenna, "setting", value));    
        String name_link = IltSettingsCSSUtil.replaceToken(name, 1, "Link");
        String cssClass_link = IltSettingsCSSUtil.replaceToken(cssClass, 4, "IltLink");
		addEntity(new IltObjectCSSEntity(obj, fullName, name_link, cssClass_link, "setting", value));    
        String name_linkSet = IltSettingsCSSUtil.replaceToken(name, 1, "LinkSet");
        String cssClass_linkSet = IltSettingsCSSUtil.replaceToken(cssClass, 4, "IltLinkSet");
		addEntity(new IltObjectCSSEntity(obj, fullName, name_linkSet, cssClass_linkSet, "setting", value));    
        String name_linkBundle = IltSettingsCSSUtil.replaceToken(name, 1, "LinkBundle");
        String cssClass_linkBundle = IltSettingsCSSUtil.replaceToken(cssClass, 4, "IltLinkBundle");
		addEntity(new IltObjectCSSEntity(obj, fullName, name_linkBundle, cssClass_linkBundle, "setting", value));    
	}
		
	@Override
	public void reset() {
		// nothing to do
	}

	public String getCSSClass() {
		return "ilog.tgo.model.IltObject";
	}

	public String getCSSType() {
		return "setting";
	}

	/** Sets the logical types.
	 * @param types  the logical types.
	 */
	public void setLogicalTypes( IltObject.LogicalType[] types ){
		// The loop stops at the first null element, so any types after a null in the array are
		// ignored.
		for( int i = 0; i < types.length; i++ ) {
			IlEnum type = types[i];
			if(type == null)
				break;
			// A type whose name is already in the metainfo is skipped, and its renderer factory
			// and CSS entity are left as they are.
			IltObject.LogicalType type2 = (IltObject.LogicalType)IltObject.LogicalType.metainfo.get( type.getName() );
			if( type2 == null ){
				String name = IltSettingsCSSUtil.addPrefix(type.getName(), "Object.LogicalType.");
				// The type enters the metainfo before the factory and entity are added, so a later
				// call with the same name takes the skip path.
				IltObject.LogicalType.metainfo.addElement(type);
				IltSettings.SetValue(name + ".Renderer", new IltBaseRendererFactory() {
					@Override
					public IltBaseRenderer createValue() {
						return new IltLogicalBaseRenderer();
					}
				});
				addEntity(new IltObjectCSSEntity(type, type.getName(), name, "ilog.tgo.model.IltObject.LogicalType", "setting", typeValue));
			}
		}
	}
	
	/** Sets the tiny types.
	 * @param types  the tiny types.
	 */
	public void setTinyTypes( IltObject.TinyType[] types ){
		for( int i = 0; i < types.length; i++ ) {
			IlEnum type = types[i];
			if(type == null)
				break;
			IltObject.TinyType type2 = (IltObject.TinyType)IltObject.TinyType.metainfo.get( type.getName() );
			if( type2 == null ){
				String name = IltSettingsCSSUtil.addPrefix(type.getName(), "Object.TinyType.");
				IltObject.TinyType.metainfo.addElement(type);
				IltSettings.SetValue(name + ".Renderer", new IltBaseRendererFactory() {
					@Override
					public IltBaseRenderer createValue() {
						// Tiny types get an IltTinyBaseRenderer built with 14 and 14 instead of a
						// logical renderer.
						return new IltTinyBaseRenderer(14, 14);
					}
				});
				// Unlike setLogicalTypes, the entity is built through addCSSEntries, so a new tiny
				// type also gets the five extra class entries.
				addCSSEntries(type, tinyTypeValue);
			}
		}
	}
}
