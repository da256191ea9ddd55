/*
 * Holds one constant; its settings differs from ViewIds.settings, so qualify uses by class.
 */
package com.ralsarex.pixstack;

public final class XmlIds {
    public static final int settings = 2131034112;
}
