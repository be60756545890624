/*
 * Registers a CSS child entity for each shelf type known at construction, and lets setTypes add
 * new shelf types at runtime. A new type is entered in the type metainfo and given a settings
 * entry "<prefixed name>.Renderer" whose factory builds an IltShelfBaseRenderer.Standard. It is
 * then added as a CSS entity using typeValue.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltShelfBaseRenderer;
import ilog.tgo.model.IltShelf;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltEquipmentTypeCSSBean;
import ilog.util.IlEnum;

import java.util.Hashtable;

public class IltShelfRenderer extends IltSettingsRenderer {
	/** Equipment type active value.
	 */
	private IlpActiveValue typeValue = new IlpActiveValue() {
		@Override
		public Object createValue(Hashtable context) {
			return new IltEquipmentTypeCSSBean();
		}
	};	

	/** Constructor.
	 */
	public IltShelfRenderer() {
		addElementsWithValue( IltShelf.Type.metainfo.elements(), typeValue );
	}
	
	@Override
	public void reset() {
		// nothing to do
	}

	public String getCSSClass() {
		return "ilog.tgo.model.IltShelf";
	}

	public String getCSSType() {
		return "setting";
	}

	/** Sets the types.
	 * @param types  the types.
	 */
	public void setTypes( IltShelf.Type[] types ){
		for( int i = 0; i < types.length; i++ ) {
			IlEnum type = types[i];
			// The loop stops at the first null, so later entries are ignored.
			if(type == null)
				break;
			// A name already in the metainfo means the type is left unchanged.
			IltShelf.Type type2 = (IltShelf.Type)IltShelf.Type.metainfo.get( type.getName() );
			if( type2 == null ){
				String name = IltSettingsCSSUtil.addPrefix(type.getName(), "Shelf.Type.");
				IltShelf.Type.metainfo.addElement(type);
				IltSettings.SetValue(name + ".Renderer", new IltBaseRendererFactory() {
					@Override
					public IltBaseRenderer createValue() {
						return new IltShelfBaseRenderer.Standard();
					}
				});
				addEntity(new IltObjectCSSEntity(type, type.getName(), name, "ilog.tgo.model.IltShelf.Type", "setting", typeValue));
			}
		}
	}
}
