/*
 * Declares an empty class with no fields or methods.
 */
package com.weltano.init;

public class RegistryHandler {
}
