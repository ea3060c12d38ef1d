package com.ixlaria.mcs.accessors.jdbc;

/**
 * The type of the accessor of a JDBC repository's image components, which
 * the accessors of their assets take as their parent accessor.
 */
public abstract class JDBCImageComponentAccessor extends AbstractJDBCAccessor {
}
