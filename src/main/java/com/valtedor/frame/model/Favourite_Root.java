/*
 * Declares a class with no fields or methods.
 */
package com.valtedor.frame.model;

public class Favourite_Root {
}
