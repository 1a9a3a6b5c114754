/*
 * Holds a shared public array of two code strings.
 */
package com.priritor;

public class PayConstants {

	public static final String[] GoodCODES = {"0","1"};
}
