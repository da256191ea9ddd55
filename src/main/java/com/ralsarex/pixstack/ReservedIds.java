package com.ralsarex.pixstack;

/**
 * Declares an empty final class with no declared fields or methods.
 */
public final class ReservedIds {
}
