/*
 * Checks the value semantics of LibraryVersionValue. The same name and version give equal objects
 * and hash codes, and equality also holds against an anonymous LibraryVersion with matching
 * getters. A different version breaks equality, and a null argument throws a NullPointerException
 * whose message names the field.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LibraryVersionValueTest {

    @Test
    public void valuesOfTheSameNameAndVersionAreEqualToEachOtherAndToAnyLibraryVersion() {
        LibraryVersionValue value = new LibraryVersionValue("appcompat", "1.2.0");
        assertEquals(value, new LibraryVersionValue("appcompat", "1.2.0"));
        assertEquals(value.hashCode(), new LibraryVersionValue("appcompat", "1.2.0").hashCode());
        // Comparing with an anonymous subclass shows that equality goes through LibraryVersion's
        // getters, not through the concrete class.
        assertEquals(value, new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return "appcompat";
            }

            @Override
            public String getVersion() {
                return "1.2.0";
            }
        });
        assertNotEquals(value, new LibraryVersionValue("appcompat", "1.3.0"));
    }

    @Test
    public void nullNameOrVersionIsRejectedNamingTheField() {
        assertEquals("Null libraryName",
                assertThrows(NullPointerException.class, () -> new LibraryVersionValue(null, "1")).getMessage());
        assertEquals("Null version",
                assertThrows(NullPointerException.class, () -> new LibraryVersionValue("a", null)).getMessage());
    }
}
