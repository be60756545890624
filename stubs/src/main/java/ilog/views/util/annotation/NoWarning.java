// Stand-in for ilog.views.util.annotation.NoWarning of the graphics framework: only what this project calls.
package ilog.views.util.annotation;

public @interface NoWarning {
}
