package com.ixlaria.mcs.accessors.jdbc;

/**
 * The type of the accessor of a JDBC repository's text components, which
 * the accessors of their assets take as their parent accessor.
 */
public abstract class JDBCTextComponentAccessor extends AbstractJDBCAccessor {
}
