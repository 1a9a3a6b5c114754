/*
 * Holds a public two-element string array constant with values "0" and "1".
 */
package com.rennoLio;

public class AdConstants
{
	/**
	 * 广告类型
	 */
	public static final String[] AdType = new String[]
	{"0", "1"};
}
