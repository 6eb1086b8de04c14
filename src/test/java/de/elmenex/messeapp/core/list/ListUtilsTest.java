/*
 * Checks how buildSections groups a list of names into labelled sections by a key function and how
 * the chosen section mode decides whether headers are used. With headers, computeSize counts one
 * header row per section plus the items; without them, it counts just the items.
 */
package de.elmenex.messeapp.core.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.elmenex.module.android.listengine.api.ListSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Section building of the list pages: which lists get section headers, and how many rows the list
 * engine shows for them.
 */
public class ListUtilsTest {

    /**
     * Builds firstCount copies of first followed by secondCount copies of second; a count of 0
     * leaves that name out.
     */
    private static List<String> names(String first, int firstCount, String second, int secondCount) {
        List<String> names = new ArrayList<>();
        names.addAll(Collections.nCopies(firstCount, first));
        names.addAll(Collections.nCopies(secondCount, second));
        return names;
    }

    @Test
    public void defaultModeShowsSectionsOnlyForLargeLists() {
        // two sections, 20 items together: one header row per section
        ListSize large = ListUtils.buildSections(names("Apple", 12, "Banana", 8), name -> name.substring(0, 1));
        assertTrue(large.dynamic);
        assertEquals(Arrays.asList("A", "B"), large.labels);
        assertEquals(Arrays.asList(12, 8), large.weights);
        // 12 + 8 items plus 2 headers gives 22 rows.
        assertEquals(22, large.computeSize());

        // two small sections: plain rows
        ListSize small = ListUtils.buildSections(names("Apple", 5, "Banana", 4), name -> name.substring(0, 1));
        assertFalse(small.dynamic);
        // Without headers the 5 + 4 items are counted as is: 9.
        assertEquals(9, small.computeSize());

        // one section is never enough in the default mode
        ListSize single = ListUtils.buildSections(names("Apple", 30, "Avocado", 0), name -> name.substring(0, 1));
        assertFalse(single.dynamic);
        assertEquals(30, single.computeSize());
    }

    @Test
    public void otherModesForceOrDropSections() {
        ListSize forced = ListUtils.buildSections(names("Apple", 2, "Banana", 0), name -> name.substring(0, 1),
                ListUtils.SectionMode.FORCE_SECTIONS);
        assertTrue(forced.dynamic);
        // 2 items plus 1 header gives 3.
        assertEquals(3, forced.computeSize());

        ListSize twoSmall = ListUtils.buildSections(names("Apple", 2, "Banana", 1), name -> name.substring(0, 1),
                ListUtils.SectionMode.SHOW_SECTIONS_IF_MORE_THAN_ONE);
        assertTrue(twoSmall.dynamic);
        // 3 items plus 2 headers gives 5, even though both sections are small.
        assertEquals(5, twoSmall.computeSize());

        ListSize none = ListUtils.buildSections(names("Apple", 30, "Banana", 30), name -> name.substring(0, 1),
                ListUtils.SectionMode.NO_SECTIONS);
        assertFalse(none.dynamic);
        assertEquals(60, none.computeSize());

        // A null list gives size 0; the lambda's declared parameter type supplies the element type
        // that the null list cannot.
        assertEquals(0, ListUtils.buildSections(null, (String name) -> name).computeSize());
    }
}
