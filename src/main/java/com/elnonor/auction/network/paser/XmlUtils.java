/*
 * Empty class in the parser package; it declares no fields or methods.
 */
package com.elnonor.auction.network.paser;

public class XmlUtils {
}
