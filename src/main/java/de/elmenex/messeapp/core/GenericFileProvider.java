/*
 * Adds nothing to the support library FileProvider; it is a distinct subclass that behaves exactly
 * like it.
 */
package de.elmenex.messeapp.core;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
