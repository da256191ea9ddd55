/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.ralsarex.pixstack;

public class EmptyMarker {

}
