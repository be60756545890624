// Stand-in for ilog.views.util.annotation.NoWarning of the graphics framework: only what this project calls.
package ilog.views.util.annotation;

/**
 * Names a call whose warning is known and accepted at this place.
 */
public @interface NoWarning {

    String value() default "";
}
