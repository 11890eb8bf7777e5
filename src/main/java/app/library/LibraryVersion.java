/*
 * Abstract pair of non-null strings naming a library and its version, which subclasses supply.
 */
package app.library;

import javax.annotation.Nonnull;

/**
 * A library's name and version. LibraryVersionValue is the value type; equality is by these two
 * getters.
 */
public abstract class LibraryVersion {

    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
