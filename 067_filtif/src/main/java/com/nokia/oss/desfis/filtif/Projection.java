/*
 * Empty class with no fields or methods.
 */
package com.nokia.oss.desfis.filtif;

public class Projection
{

}
