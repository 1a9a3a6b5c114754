/*
 * Holds a public two-element string array constant with values "0" and "1".
 */
package com.dorreTec;

public class InfoConstants
{
	public static final String[] InfoType = new String[]
	{"0", "1"};
}
