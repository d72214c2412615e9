/*
 * Defines a record of parallel int arrays, and its static initializer builds a series of these
 * records from constant data. Each record sets values and types, and some also set extraValues and
 * extraTypes. Within each of those pairs, every record built here gives the two arrays equal
 * length. One local variable is reused for every record, and four of the records are stored in
 * static final fields as the block runs, so those fields are fixed once the class first
 * initializes. Nothing in this class reads the arrays; it only holds them.
 */
package parcel.values;

public final class ValueTable {

    /**
     * Holds the record whose types are 15 and 20; it has no extra arrays.
     */
    public static final ValueTable primaryTable;

    /**
     * Holds the record built right after the primary one, with types 19 and 3 and no extra arrays.
     */
    public static final ValueTable secondaryTable;

    /**
     * Holds a record with types 18 and 3 and no extra arrays.
     */
    public static final ValueTable tertiaryTable;

    /**
     * Holds a record with three entries, typed 19, 3 and 3, and no extra arrays.
     */
    public static final ValueTable quaternaryTable;

    /**
     * Stays null unless the static block sets it. It is always set together with extraValues of
     * the same length, and never on a record kept in a static field.
     */
    public int[] extraTypes;

    public int[] extraValues;

    /**
     * Set on every record built here, always with the same length as values.
     */
    public int[] types;

    /**
     * These arrays are public and not final, so a change made through a kept record is seen by
     * every other holder of that record.
     */
    public int[] values;

    static {
        // Every table is built, but only four of them are kept in fields.
        ValueTable table = new ValueTable();
        table.values = new int[] {1001501105};
        table.types = new int[] {120};
        table = new ValueTable();
        table.values = new int[] {1001501105};
        table.types = new int[] {121};
        table = new ValueTable();
        table.values = new int[] {-2137483112};
        table.types = new int[] {121};
        table = new ValueTable();
        table.values = new int[] {-2137483112};
        table.types = new int[] {120};
        table = new ValueTable();
        table.values = new int[] {-1281845096};
        table.types = new int[] {121};
        table = new ValueTable();
        table.values = new int[] {-1281845096};
        table.types = new int[] {120};
        table = new ValueTable();
        table.values = new int[] {-6776680};
        table.types = new int[] {121};
        table = new ValueTable();
        table.values = new int[] {-6776680};
        table.types = new int[] {120};
        table = new ValueTable();
        table.values = new int[] {-6579301, 268435455};
        table.types = new int[] {18, 121};
        table = new ValueTable();
        table.values = new int[] {-2140772762, 653390321, 449958353};
        table.types = new int[] {15, 18, 3};
        table = new ValueTable();
        table.values = new int[] {-942879540, 777146962};
        table.types = new int[] {19, 3};
        table = new ValueTable();
        table.values = new int[] {-1719697537, -2130772226};
        table.types = new int[] {15, 21};
        table = new ValueTable();
        table.values = new int[] {442918502, 861427800};
        table.types = new int[] {19, 120};
        // Records that carry extra arrays set them right after values and types, on the same
        // object.
        table.extraValues = new int[] {694576742, 1293687836, 436207616};
        table.extraTypes = new int[] {19, 15, 3};
        table = new ValueTable();
        table.values = new int[] {-2052675930, 486539263};
        table.types = new int[] {15, 121};
        table.extraValues = new int[] {-1720355467, 1640022208, 1493172224};
        table.extraTypes = new int[] {15, 19, 3};
        table = new ValueTable();
        table.values = new int[] {1879048192, 335544320};
        table.types = new int[] {15, 3};
        table = new ValueTable();
        table.values = new int[] {-428575628, -1722658222, 869388753};
        table.types = new int[] {15, 18, 3};
        table = new ValueTable();
        table.values = new int[] {1719105399, 863270004, 855638016};
        table.types = new int[] {19, 15, 3};
        table = new ValueTable();
        table.values = new int[] {1301254031, 1807794368};
        table.types = new int[] {121, 18};
        table.extraValues = new int[] {1305464783, 1388166589, 1895167477};
        table.extraTypes = new int[] {18, 15, 3};
        table = new ValueTable();
        table.values = new int[] {1718973813, 1640022208};
        table.types = new int[] {120, 19};
        table.extraValues = new int[] {1299543413, 1640022208, 1493172224};
        table.extraTypes = new int[] {15, 19, 3};
        table = new ValueTable();
        table.values = new int[] {-855638017, 1593835519, 620756991};
        table.types = new int[] {19, 121, 3};
        table.extraValues = new int[] {-855638017, -855638017, 1811939327};
        table.extraTypes = new int[] {19, 15, 3};
        table = new ValueTable();
        table.values = new int[] {-428838800, -871099372};
        table.types = new int[] {15, 3};
        table = new ValueTable();
        table.values = new int[] {812477805, 1593835519, 1728053247};
        table.types = new int[] {121, 121, 3};
        table.extraValues = new int[] {-1284674195, 1728053247, -1459617793};
        table.extraTypes = new int[] {18, 15, 3};
        table = new ValueTable();
        table.values = new int[] {-1803715203, 1711276032};
        table.types = new int[] {120, 3};
        table.extraValues = new int[] {-1552056963, 864520071, 1761607680};
        table.extraTypes = new int[] {19, 15, 3};
        table = new ValueTable();
        table.values = new int[] {872020473, -1275068417};
        table.types = new int[] {15, 20};
        // The field assignment must come after both arrays are filled and before the next new
        // ValueTable; placed later, it would capture the wrong record.
        primaryTable = table;
        table = new ValueTable();
        table.values = new int[] {1962934272, 1375731712};
        table.types = new int[] {19, 3};
        // Same ordering rule as for primaryTable: assign before table is reused.
        secondaryTable = table;
        table = new ValueTable();
        table.values = new int[] {-1711276033, -1073741825};
        table.types = new int[] {15, 3};
        table = new ValueTable();
        table.values = new int[] {1291845632, -2146299374};
        table.types = new int[] {19, 3};
        table = new ValueTable();
        table.values = new int[] {1728053247, -1711933963};
        table.types = new int[] {121, 3};
        table.extraValues = new int[] {-2130706433, 1728053247, -1711933963};
        table.extraTypes = new int[] {15, 18, 3};
        table = new ValueTable();
        table.values = new int[] {-870770407, 1412510001};
        table.types = new int[] {28, 121};
        table.extraValues = new int[] {-1037687258, 1415733858};
        table.extraTypes = new int[] {28, 18};
        table = new ValueTable();
        table.values = new int[] {261724569};
        table.types = new int[] {28};
        table = new ValueTable();
        table.values = new int[] {1965500199};
        table.types = new int[] {28};
        table = new ValueTable();
        table.values = new int[] {1301714582, 442918502};
        table.types = new int[] {28, 120};
        table.extraValues = new int[] {1301714582, 862348902};
        table.extraTypes = new int[] {28, 19};
        table = new ValueTable();
        table.values = new int[] {1301714582, 436207616};
        table.types = new int[] {28, 120};
        table.extraValues = new int[] {864191106, 721420288};
        table.extraTypes = new int[] {28, 19};
        table = new ValueTable();
        table.values = new int[] {-1474355425, -6645094};
        table.types = new int[] {28, 15};
        table = new ValueTable();
        table.values = new int[] {1723052979, -1637456282};
        table.types = new int[] {28, 120};
        table.extraValues = new int[] {1723052979, -1634824562, 1577058304};
        table.extraTypes = new int[] {28, 19, 3};
        table = new ValueTable();
        table.values = new int[] {-866033311, 1291845632};
        table.types = new int[] {28, 19};
        table = new ValueTable();
        table.values = new int[] {-1889443744, -1543503873};
        table.types = new int[] {18, 3};
        // Same ordering rule as for primaryTable: assign before table is reused.
        tertiaryTable = table;
        table = new ValueTable();
        table.values = new int[] {1970500467, -1979711488, 184549375};
        table.types = new int[] {19, 3, 3};
        // Java requires each static final field to be assigned exactly once in this block and
        // checks this at compile time, so a record cannot be stored in a field twice.
        quaternaryTable = table;
        table = new ValueTable();
        table.values = new int[] {-1502909589, -856295947};
        table.types = new int[] {18, 3};
        table = new ValueTable();
        table.values = new int[] {-2141430692, -1088479457};
        table.types = new int[] {19, 3};
    }
}
