package com.ixlaria.mcs.css.values;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a declaration, each with the operator that follows it, and
 * a cursor on the current value.
 */
public class CssExpression {

    /**
     * The values.
     */
    private final List values = new ArrayList();

    /**
     * The operator after each value, as a Character.
     */
    private final List operators = new ArrayList();

    /**
     * The index of the current value.
     */
    private int index;

    /**
     * Adds a value, followed by a space until {@link #setOperator} says
     * otherwise.
     *
     * @param value The value
     */
    public void addValue(CssValue value) {
        // The two lists always grow together, so index i in one matches index i in the other.
        values.add(value);
        operators.add(Character.valueOf(CssOperator.SPACE));
    }

    /**
     * Sets the operator after the last value added.
     *
     * @param operator The operator, for example ',' or '/'
     */
    public void setOperator(char operator) {
        // Overwrites the space that addValue put there. At least one value must have been added,
        // since on an empty expression the index would be -1.
        operators.set(operators.size() - 1, Character.valueOf(operator));
    }

    /**
     * Returns the current value.
     *
     * @return The value, or null at the end
     */
    public CssValue getValue() {
        // Reading past the last value gives null rather than an exception.
        return end() ? null : (CssValue) values.get(index);
    }

    /**
     * Returns the operator after the current value.
     *
     * @return The operator, a space at the end
     */
    public char getOperator() {
        // At the end a space is reported, as if the expression ended with a blank.
        return end() ? CssOperator.SPACE
                : ((Character) operators.get(index)).charValue();
    }

    /**
     * Returns the number of values.
     *
     * @return The number of values
     */
    public int getCount() {
        return values.size();
    }

    /**
     * Returns the index of the current value.
     *
     * @return The index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Moves to the value of the given index.
     *
     * @param index The index
     */
    public void setIndex(int index) {
        // The index is not bounded here; an index at or past the count reads as the end.
        this.index = index;
    }

    /**
     * Moves to the next value, unless at the end.
     */
    public void next() {
        if (!end()) {
            // Stops at the count, so calling next at the end keeps getValue returning null.
            index++;
        }
    }

    /**
     * Moves to the previous value, unless at the start.
     */
    public void prev() {
        if (index > 0) {
            index--;
        }
    }

    /**
     * Answers whether the cursor is past the last value.
     *
     * @return True at the end
     */
    public boolean end() {
        return index >= values.size();
    }
}
