/*
 * Selects which of the two colors a button, selector or settings write refers to.
 */
package com.ralsarex.pixstack.effects;

enum ReplaceColorTarget {
    COLOR,
    REPLACEMENT_COLOR
}
