// Stand-in for ilog.views.maps.IlvDisplayPreferences of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvDisplayPreferences {
}
