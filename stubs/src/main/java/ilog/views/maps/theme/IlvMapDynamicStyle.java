// Stand-in for ilog.views.maps.theme.IlvMapDynamicStyle of the graphics framework: only what this project calls.
package ilog.views.maps.theme;

public class IlvMapDynamicStyle {
}
