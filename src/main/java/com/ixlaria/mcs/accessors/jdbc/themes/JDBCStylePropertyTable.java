package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of style properties: PROJECT, THEME, DEVICE and RULE_INDEX, then
 * the columns its property accessors add in turn. A single-row table has one
 * row per rule; in a multi-row table the accessors write one row per list
 * entry.
 */
public class JDBCStylePropertyTable {

    /**
     * The name of the table.
     */
    private String name;

    /**
     * The accessors of the properties held in the table.
     */
    private PropertyAccessor[] accessors;

    /**
     * Whether a rule may have several rows.
     */
    private boolean multiRow;

    /**
     * The names of the columns, in statement order.
     */
    private List columns = new ArrayList();

    /**
     * Creates a single-row table.
     *
     * @param name       The name of the table.
     * @param accessors  The accessors of its properties.
     * @param repository The repository holding it.
     */
    public JDBCStylePropertyTable(String name, PropertyAccessor[] accessors,
                                  JDBCRepository repository) {
        this(name, accessors, false, repository);
    }

    /**
     * Creates a table, having each accessor add its columns in turn.
     *
     * @param name       The name of the table.
     * @param accessors  The accessors of its properties.
     * @param multiRow   Whether a rule may have several rows.
     * @param repository The repository holding it.
     */
    public JDBCStylePropertyTable(String name, PropertyAccessor[] accessors,
                                  boolean multiRow,
                                  JDBCRepository repository) {
        this.name = name;
        this.accessors = accessors;
        this.multiRow = multiRow;
        // The key columns take indexes 1 to 4. The select binds the first three as its parameters
        // and orders by the fourth.
        columns.add(repository.getColumnName("PROJECT"));
        columns.add(repository.getColumnName("THEME"));
        columns.add(repository.getColumnName("DEVICE"));
        columns.add(repository.getColumnName("RULE_INDEX"));
        // Accessors register columns in array order, so their indexes start at 5 and depend on the
        // accessors before them.
        for (int i = 0; i < accessors.length; i++) {
            accessors[i].initialiseTable(this, repository);
        }
    }

    /**
     * Adds a column.
     *
     * @param column The name of the column.
     * @return The index of the column in the insert and select statements.
     */
    public int addColumn(String column) {
        columns.add(column);
        // The size after adding is the new column's 1-based position, matching JDBC parameter and
        // column numbering; for example, the first accessor column gets 5.
        return columns.size();
    }

    /**
     * Returns the name of the table.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns whether a rule may have several rows.
     */
    public boolean isMultiRow() {
        return multiRow;
    }

    /**
     * Returns the accessors of the properties held in the table.
     */
    public PropertyAccessor[] getPropertyAccessors() {
        return accessors;
    }

    /**
     * Returns the insert of a row, taking every column as a parameter.
     *
     * @param repository The repository holding the table.
     */
    public String getInsertString(JDBCRepository repository) {
        StringBuffer values = new StringBuffer("?");
        // There is one placeholder per column, including the four key columns. Accessors set only
        // their own indexes, so parameters 1 to 4 are bound apart from them.
        for (int i = 1; i < columns.size(); i++) {
            values.append(" , ?");
        }
        return "insert into " + name + " (" + getColumnList() + ") values ("
                + values + ")";
    }

    /**
     * Returns the select of a theme's rows, taking the project, theme and
     * device as parameters 1 to 3; the rows come in rule order, and those of
     * a multi-row table in list order within each rule.
     *
     * @param repository The repository holding the table.
     */
    public String getSelectString(JDBCRepository repository) {
        // LIST_INDEX is only added to the order by; it is selected only if an accessor registered
        // it as a column.
        return "select " + getColumnList() + " from " + name + " where "
                + columns.get(0) + " = ? and " + columns.get(1) + " = ? and "
                + columns.get(2) + " = ? order by " + columns.get(3)
                + (multiRow ? " , " + repository.getColumnName("LIST_INDEX")
                        : "");
    }

    /**
     * Returns the names of the columns, separated by commas.
     */
    private String getColumnList() {
        // The list is never empty, because the constructor always adds the four key columns first.
        StringBuffer list = new StringBuffer((String) columns.get(0));
        for (int i = 1; i < columns.size(); i++) {
            list.append(" , ").append(columns.get(i));
        }
        return list.toString();
    }
}
