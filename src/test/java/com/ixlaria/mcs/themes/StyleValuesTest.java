/*
 * JUnit tests of the style value model, each building its own objects so no test depends on
 * another or on run order. One walks the property catalogue and checks that lookup by index and by
 * name give back the same instance the iterator yields. Others pin the type codes of the values
 * the factory makes and the parts of its colours, and check that list and pair equality and
 * cloning work by value. The rest check that factory values refuse setters and that the properties
 * container's typed and by-details accessors share one store.
 */
package com.ixlaria.mcs.themes;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/**
 * The style value model: the property catalogue, the values the factory
 * makes, list and pair copies, and the properties container.
 */
public class StyleValuesTest {

    @Test
    public void propertiesAreFoundByNameAndByIndex() {
        int index = 0;
        // index advances in step with the iterator, so the iteration order must match each entry's
        // own getIndex.
        for (Iterator i = StylePropertyDetails.iterator(); i.hasNext(); index++) {
            StylePropertyDetails details = (StylePropertyDetails) i.next();
            assertSame(details, StylePropertyDetails.getStylePropertyDetails(index));
            assertSame(details, StylePropertyDetails.getStylePropertyDetails(details.getName()));
            assertEquals(index, details.getIndex());
        }
        // After the loop index is the number of entries iterated, so this catches an iterator
        // yielding more or fewer entries than PROPERTY_COUNT.
        assertEquals(StylePropertyDetails.PROPERTY_COUNT, index);

        StylePropertyDetails grid = StylePropertyDetails.getStylePropertyDetails("mcs-chart-grid-color");
        assertSame(StylePropertyDetails.MCS_CHART_GRID_COLOR, grid);
        assertArrayEquals(new StyleValueType[] {StyleValueType.INHERIT, StyleValueType.COLOR},
                grid.getTypes());
        // assertEquals compares with equals, so the initial value only has to match a fresh colour
        // of the same RGB and priority, not be the same object.
        assertEquals(StyleValueFactory.getColorByRGB(0x000000, 0), grid.getInitialValue());
        // A property may have no initial value, and then this returns null.
        assertNull(StylePropertyDetails.COLOR.getInitialValue());
    }

    @Test
    public void factoryMakesValuesWithTheirCodes() {
        StyleValue inherit = StyleValueFactory.getInherit(1);
        // The number each value reports from getValueType is fixed by these assertions and the
        // array below; renumbering a value type fails them.
        assertEquals(4, inherit.getValueType());
        assertEquals(1, inherit.getPriority());
        assertEquals(new StyleKeyword(3), StyleValueFactory.getKeyword(3, 0));
        assertEquals(new StyleLength(2.5, 6), StyleValueFactory.getLength(2.5, 6, 0));
        assertEquals(new StylePercentage(50), StyleValueFactory.getPercentage(50, 0));
        assertEquals(8, StyleValueFactory.getList(new ArrayList(), 0).getValueType());
        assertEquals(10, StyleValueFactory.getPair(inherit, null, 0).getValueType());

        StyleColor named = (StyleColor) StyleValueFactory.getColorByName(5, 0);
        assertEquals(2, named.getValueType());
        assertEquals(0, named.getType());
        assertEquals(5, named.getName());
        StyleColor rgb = (StyleColor) StyleValueFactory.getColorByRGB(0xff0000, 0);
        assertEquals(1, rgb.getType());
        assertEquals(0xff0000, rgb.getRGB());
        StyleColor parts = (StyleColor) StyleValueFactory.getColorByPercentages(0.1, 0.2, 0.3, 0);
        assertEquals(2, parts.getType());
        assertEquals(0.1, parts.getRed(), 0);
        assertEquals(0.2, parts.getGreen(), 0);
        assertEquals(0.3, parts.getBlue(), 0);

        // The six codes are read from default-constructed values and compared as one array, so a
        // failure shows every code at once.
        int[] codes = {new StyleAngle().getValueType(), new StyleBitSet().getValueType(),
            new StyleComponentURI().getValueType(), new StyleString().getValueType(),
            new StyleURI().getValueType(), new StyleTime().getValueType()};
        assertArrayEquals(new int[] {0, 1, 3, 12, 13, 14}, codes);
    }

    @Test
    public void listAndPairAreEqualByValueAndCopiedDeeply() {
        StyleList list = new StyleList(new ArrayList(Arrays.asList(
                new StyleValue[] {new StyleLength(1, 6), new StyleKeyword(2)})));
        StyleList same = new StyleList(new ArrayList(Arrays.asList(
                new StyleValue[] {new StyleLength(1, 6), new StyleKeyword(2)})));
        assertEquals(list, same);
        assertEquals(list.hashCode(), same.hashCode());
        // Priority takes part in equals, so lists with equal elements become unequal once their
        // priorities differ.
        same.setPriority(1);
        assertFalse(list.equals(same));
        // Values of two different types, both default-constructed, still compare unequal.
        assertFalse(new StyleURI().equals(new StyleComponentURI()));

        StyleList listCopy = (StyleList) list.clone();
        assertEquals(list, listCopy);
        ((StyleLength) listCopy.getList().get(0)).setNumber(9);
        // Changing the copy's element left the original at 1, so clone copies each element rather
        // than sharing them.
        assertEquals(new StyleLength(1, 6), list.getList().get(0));

        StylePair pair = new StylePair(new StyleLength(1, 6), new StylePercentage(5));
        StylePair pairCopy = (StylePair) pair.clone();
        assertEquals(pair, pairCopy);
        // Both members of the cloned pair are equal to the originals but separate instances.
        assertNotSame(pair.getFirst(), pairCopy.getFirst());
        assertNotSame(pair.getSecond(), pairCopy.getSecond());
    }

    @Test
    public void frozenValueRefusesChange() {
        // Values from the factory are frozen, so each setter must throw IllegalStateException;
        // fail runs only if a setter returns.
        StyleLength length = (StyleLength) StyleValueFactory.getLength(1, 6, 0);
        try {
            length.setNumber(2);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            length.setPriority(1);
            fail();
        } catch (IllegalStateException expected) {
        }
        // The refused setters left the number and priority as they were made.
        assertEquals(new StyleLength(1, 6), length);
    }

    @Test
    public void propertiesHoldValuesByDetailsAndByName() {
        MutableStyleProperties properties = new MutableStyleProperties();
        StyleValue size = new StyleLength(12, 6);
        properties.setStyleValue(StylePropertyDetails.FONT_SIZE, size);
        // Setting through the details and reading through the typed getter yield the very instance
        // stored.
        assertSame(size, properties.getFontSize());
        StyleValue ratio = new StyleNumber(0.5);
        properties.setMarinerMMFlashScaledAlign(ratio);
        assertSame(ratio, properties.getStyleValue(StylePropertyDetails.MCS_MMFLASH_SCALED_ALIGN));
        // A property never set reads back as null.
        assertNull(properties.getColor());

        MutableStyleProperties copy = (MutableStyleProperties) properties.clone();
        assertEquals(properties, copy);
        // The clone equals the original but holds its own copy of each value.
        assertNotSame(size, copy.getFontSize());
        // Setting null clears the property.
        properties.setStyleValue(StylePropertyDetails.FONT_SIZE, null);
        assertNull(properties.getFontSize());
    }
}
