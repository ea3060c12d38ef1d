package com.ixlaria.mcs.accessors.jdbc;

/**
 * The type of the accessor of a JDBC repository's themes, which the accessor
 * of their device themes takes as its parent accessor.
 */
public abstract class JDBCThemeAccessor extends AbstractJDBCAccessor {
}
