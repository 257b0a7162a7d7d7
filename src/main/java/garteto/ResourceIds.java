/*
 * Holds fixed integer tables in a single class. There are named index constants and integer
 * arrays, one array per name stem. A constant named stem_N holds the value N and is meant as a
 * position in the array named stem, so textAppearanceAttrIds[textAppearanceAttrIds_18] reads
 * element 18 of that array. The int constants are compile-time constants. Each array is filled
 * once by the static initializer when the class is first initialized. The same integer often
 * appears in several arrays, so an index is only meaningful together with the array its name
 * points to.
 */
package garteto;

/**
 * Holds only static members and no per-object state, so callers read it as ResourceIds.name.
 * Because every int constant here is a static final field with a literal value, the compiler
 * copies its value into each class that uses it. Changing a number here therefore needs those
 * users to be recompiled as well.
 */
public final class ResourceIds {
    /**
     * Position 18 (0x12) of textAppearanceAttrIds. Counting through that array, indices 0 to 6 are
     * the seven smaller values and index 7 is 2130968756. Index 18 lands on 2130968772, so
     * textAppearanceAttrIds[textAppearanceAttrIds_18] yields 2130968772.
     */
    public static final int textAppearanceAttrIds_18 = 0x12;
    /**
     * buttonAttrIds has exactly one element, so 0 is its only valid index. That element is
     * 2130968681, the same value found at index 0 of actionBarAttrIds.
     */
    public static final int buttonAttrIds_0 = 0x0;
    public static final int popupAttrIds_1 = 0x1;
    public static final int windowAttrIds_7 = 0x7;
    public static final int colorAttrIds_4 = 0x4;
    /**
     * Position 56 (0x38) of the 67-entry colorAttrIds array. The three values 2130969463,
     * 2130969464 and 2130969465 sit at indices 54, 55 and 56, so this constant selects 2130969465.
     */
    public static final int colorAttrIds_56 = 0x38;
    public static final int dialogAttrIds_1 = 0x1;
    public static final int textAppearanceAttrIds_19 = 0x13;
    public static final int popupAttrIds_2 = 0x2;
    public static final int windowAttrIds_8 = 0x8;
    /**
     * sliderAttrIds has three elements, and the constants sliderAttrIds_0 to _2 cover each of
     * them.
     */
    public static final int sliderAttrIds_0 = 0x0;
    public static final int colorAttrIds_5 = 0x5;
    public static final int colorAttrIds_59 = 0x3b;
    public static final int dialogAttrIds_2 = 0x2;
    public static final int textAppearanceAttrIds_20 = 0x14;
    /**
     * cardAttrIds has two elements, 2130969159 and 2130969255, and this index picks the first.
     */
    public static final int cardAttrIds_0 = 0x0;
    public static final int popupAttrIds_3 = 0x3;
    public static final int windowAttrIds_9 = 0x9;
    public static final int sliderAttrIds_1 = 0x1;
    public static final int colorAttrIds_6 = 0x6;
    public static final int colorAttrIds_60 = 0x3c;
    public static final int dialogAttrIds_3 = 0x3;
    public static final int textAppearanceAttrIds_21 = 0x15;
    public static final int cardAttrIds_1 = 0x1;
    public static final int popupAttrIds_4 = 0x4;
    public static final int windowAttrIds_10 = 0xa;
    public static final int sliderAttrIds_2 = 0x2;
    public static final int colorAttrIds_7 = 0x7;
    public static final int colorAttrIds_61 = 0x3d;
    public static final int dialogAttrIds_4 = 0x4;
    public static final int textAppearanceAttrIds_22 = 0x16;
    public static final int popupAttrIds_5 = 0x5;
    public static final int windowAttrIds_11 = 0xb;
    public static final int colorAttrIds_8 = 0x8;
    public static final int colorAttrIds_62 = 0x3e;
    public static final int dialogAttrIds_5 = 0x5;
    public static final int textAppearanceAttrIds_23 = 0x17;
    public static final int chipAttrIds_0 = 0x0;
    public static final int popupAttrIds_6 = 0x6;
    public static final int windowAttrIds_12 = 0xc;
    /**
     * motionAttrIds has 26 elements, and the constants motionAttrIds_0 through motionAttrIds_25
     * cover every index from 0 to 25 without gaps. Their values are consecutive even where the
     * array's own numbers skip, as between 2130969675 and 2130969677.
     */
    public static final int motionAttrIds_0 = 0x0;
    public static final int colorAttrIds_9 = 0x9;
    public static final int colorAttrIds_63 = 0x3f;
    public static final int dialogAttrIds_6 = 0x6;
    public static final int textAppearanceAttrIds_24 = 0x18;
    public static final int chipAttrIds_1 = 0x1;
    public static final int popupAttrIds_7 = 0x7;
    public static final int windowAttrIds_13 = 0xd;
    public static final int motionAttrIds_1 = 0x1;
    public static final int colorAttrIds_10 = 0xa;
    public static final int colorAttrIds_64 = 0x40;
    public static final int dialogAttrIds_7 = 0x7;
    public static final int textAppearanceAttrIds_25 = 0x19;
    public static final int chipAttrIds_2 = 0x2;
    public static final int popupAttrIds_8 = 0x8;
    public static final int windowAttrIds_14 = 0xe;
    public static final int motionAttrIds_2 = 0x2;
    public static final int colorAttrIds_11 = 0xb;
    public static final int colorAttrIds_65 = 0x41;
    public static final int dialogAttrIds_8 = 0x8;
    public static final int textAppearanceAttrIds_26 = 0x1a;
    public static final int popupAttrIds_9 = 0x9;
    public static final int windowAttrIds_15 = 0xf;
    public static final int motionAttrIds_3 = 0x3;
    public static final int colorAttrIds_12 = 0xc;
    public static final int colorAttrIds_66 = 0x42;
    public static final int textAppearanceAttrIds_27 = 0x1b;
    public static final int dividerAttrIds_0 = 0x0;
    public static final int windowAttrIds_16 = 0x10;
    public static final int motionAttrIds_4 = 0x4;
    public static final int colorAttrIds_13 = 0xd;
    public static final int toolbarAttrIds_0 = 0x0;
    public static final int textAppearanceAttrIds_28 = 0x1c;
    public static final int dividerAttrIds_1 = 0x1;
    /**
     * recyclerAttrIds has 13 elements. The constants with this stem are named 0 to 7, 11 and 12,
     * and each one's value equals the number in its name.
     */
    public static final int recyclerAttrIds_0 = 0x0;
    public static final int windowAttrIds_17 = 0x11;
    public static final int motionAttrIds_5 = 0x5;
    public static final int colorAttrIds_14 = 0xe;
    /**
     * timePickerAttrIds has three elements; index 0 holds 16842804, which is also element 0 of
     * textAppearanceAttrIds and toggleAttrIds.
     */
    public static final int timePickerAttrIds_0 = 0x0;
    public static final int toolbarAttrIds_1 = 0x1;
    public static final int textAppearanceAttrIds_29 = 0x1d;
    public static final int dividerAttrIds_2 = 0x2;
    public static final int recyclerAttrIds_1 = 0x1;
    public static final int windowAttrIds_18 = 0x12;
    public static final int motionAttrIds_6 = 0x6;
    public static final int colorAttrIds_15 = 0xf;
    public static final int timePickerAttrIds_1 = 0x1;
    public static final int toolbarAttrIds_2 = 0x2;
    public static final int textAppearanceAttrIds_30 = 0x1e;
    public static final int dividerAttrIds_3 = 0x3;
    public static final int recyclerAttrIds_2 = 0x2;
    public static final int windowAttrIds_19 = 0x13;
    public static final int motionAttrIds_7 = 0x7;
    public static final int colorAttrIds_16 = 0x10;
    public static final int timePickerAttrIds_2 = 0x2;
    public static final int toolbarAttrIds_3 = 0x3;
    public static final int textAppearanceAttrIds_31 = 0x1f;
    public static final int recyclerAttrIds_3 = 0x3;
    public static final int windowAttrIds_20 = 0x14;
    public static final int motionAttrIds_8 = 0x8;
    public static final int colorAttrIds_17 = 0x11;
    public static final int toolbarAttrIds_4 = 0x4;
    public static final int textAppearanceAttrIds_32 = 0x20;
    public static final int editTextAttrIds_0 = 0x0;
    public static final int recyclerAttrIds_4 = 0x4;
    public static final int windowAttrIds_21 = 0x15;
    public static final int motionAttrIds_9 = 0x9;
    public static final int colorAttrIds_18 = 0x12;
    public static final int toolbarAttrIds_5 = 0x5;
    public static final int textAppearanceAttrIds_33 = 0x21;
    public static final int editTextAttrIds_1 = 0x1;
    public static final int recyclerAttrIds_5 = 0x5;
    public static final int windowAttrIds_22 = 0x16;
    public static final int motionAttrIds_10 = 0xa;
    public static final int colorAttrIds_19 = 0x13;
    public static final int toolbarAttrIds_6 = 0x6;
    public static final int textAppearanceAttrIds_34 = 0x22;
    public static final int editTextAttrIds_2 = 0x2;
    public static final int recyclerAttrIds_6 = 0x6;
    public static final int windowAttrIds_23 = 0x17;
    public static final int motionAttrIds_11 = 0xb;
    public static final int colorAttrIds_20 = 0x14;
    public static final int toolbarAttrIds_7 = 0x7;
    public static final int textAppearanceAttrIds_35 = 0x23;
    public static final int recyclerAttrIds_7 = 0x7;
    public static final int windowAttrIds_24 = 0x18;
    public static final int motionAttrIds_12 = 0xc;
    public static final int colorAttrIds_21 = 0x15;
    public static final int toolbarAttrIds_8 = 0x8;
    public static final int textAppearanceAttrIds_36 = 0x24;
    public static final int imageAttrIds_0 = 0x0;
    /**
     * Counting recyclerAttrIds from 0, index 10 is 2130969618 and index 11 is 2130969624. This
     * constant therefore selects 2130969624.
     */
    public static final int recyclerAttrIds_11 = 0xb;
    public static final int windowAttrIds_25 = 0x19;
    public static final int motionAttrIds_13 = 0xd;
    public static final int colorAttrIds_22 = 0x16;
    public static final int toolbarAttrIds_9 = 0x9;
    public static final int textAppearanceAttrIds_37 = 0x25;
    public static final int imageAttrIds_1 = 0x1;
    public static final int recyclerAttrIds_12 = 0xc;
    public static final int windowAttrIds_26 = 0x1a;
    public static final int motionAttrIds_14 = 0xe;
    public static final int colorAttrIds_23 = 0x17;
    public static final int toolbarAttrIds_10 = 0xa;
    public static final int textAppearanceAttrIds_39 = 0x27;
    public static final int imageAttrIds_2 = 0x2;
    public static final int windowAttrIds_27 = 0x1b;
    public static final int motionAttrIds_15 = 0xf;
    public static final int colorAttrIds_24 = 0x18;
    public static final int toolbarAttrIds_11 = 0xb;
    public static final int textAppearanceAttrIds_40 = 0x28;
    public static final int imageAttrIds_3 = 0x3;
    public static final int scrollViewAttrIds_0 = 0x0;
    /**
     * In the 35-entry windowAttrIds, indices 28 and 29 hold 2130969560 and 2130969563, and index
     * 30 holds 2130969627, which is what this constant reaches.
     */
    public static final int windowAttrIds_30 = 0x1e;
    public static final int motionAttrIds_16 = 0x10;
    public static final int colorAttrIds_25 = 0x19;
    public static final int toolbarAttrIds_12 = 0xc;
    public static final int textAppearanceAttrIds_41 = 0x29;
    public static final int imageAttrIds_4 = 0x4;
    public static final int scrollViewAttrIds_1 = 0x1;
    public static final int windowAttrIds_31 = 0x1f;
    public static final int motionAttrIds_17 = 0x11;
    public static final int colorAttrIds_26 = 0x1a;
    public static final int toolbarAttrIds_13 = 0xd;
    public static final int imageAttrIds_5 = 0x5;
    public static final int scrollViewAttrIds_2 = 0x2;
    public static final int windowAttrIds_32 = 0x20;
    public static final int motionAttrIds_18 = 0x12;
    public static final int colorAttrIds_27 = 0x1b;
    public static final int toolbarAttrIds_14 = 0xe;
    public static final int spinnerAttrIds_0 = 0x0;
    public static final int imageAttrIds_6 = 0x6;
    public static final int windowAttrIds_33 = 0x21;
    public static final int motionAttrIds_19 = 0x13;
    public static final int colorAttrIds_28 = 0x1c;
    public static final int toolbarAttrIds_15 = 0xf;
    public static final int spinnerAttrIds_1 = 0x1;
    public static final int imageAttrIds_7 = 0x7;
    public static final int searchViewAttrIds_0 = 0x0;
    public static final int windowAttrIds_34 = 0x22;
    public static final int motionAttrIds_20 = 0x14;
    public static final int colorAttrIds_29 = 0x1d;
    public static final int toolbarAttrIds_16 = 0x10;
    public static final int spinnerAttrIds_2 = 0x2;
    public static final int imageAttrIds_8 = 0x8;
    public static final int searchViewAttrIds_1 = 0x1;
    public static final int motionAttrIds_21 = 0x15;
    public static final int colorAttrIds_30 = 0x1e;
    /**
     * themeAttrIds has eight elements, and the constants themeAttrIds_0 to _7 cover all of them.
     */
    public static final int themeAttrIds_0 = 0x0;
    public static final int toolbarAttrIds_17 = 0x11;
    public static final int spinnerAttrIds_3 = 0x3;
    public static final int imageAttrIds_9 = 0x9;
    public static final int badgeAttrIds_0 = 0x0;
    public static final int motionAttrIds_22 = 0x16;
    public static final int colorAttrIds_31 = 0x1f;
    public static final int themeAttrIds_1 = 0x1;
    /**
     * toolbarAttrIds has 22 elements, indices 0 to 21. The toolbar constants here stop at 20, and
     * each one's value matches its suffix.
     */
    public static final int toolbarAttrIds_18 = 0x12;
    public static final int spinnerAttrIds_4 = 0x4;
    public static final int imageAttrIds_10 = 0xa;
    public static final int tabLayoutAttrIds_0 = 0x0;
    public static final int motionAttrIds_23 = 0x17;
    public static final int colorAttrIds_32 = 0x20;
    public static final int themeAttrIds_2 = 0x2;
    public static final int toolbarAttrIds_19 = 0x13;
    public static final int spinnerAttrIds_5 = 0x5;
    public static final int imageAttrIds_11 = 0xb;
    public static final int tabLayoutAttrIds_1 = 0x1;
    public static final int bottomSheetAttrIds_0 = 0x0;
    public static final int motionAttrIds_24 = 0x18;
    public static final int colorAttrIds_33 = 0x21;
    public static final int themeAttrIds_3 = 0x3;
    /**
     * Index 20 of toolbarAttrIds is 2130969560. That same value is index 0 of tabLayoutAttrIds and
     * index 28 of windowAttrIds. Using this constant against either of those arrays would select a
     * different element.
     */
    public static final int toolbarAttrIds_20 = 0x14;
    public static final int spinnerAttrIds_6 = 0x6;
    public static final int imageAttrIds_12 = 0xc;
    public static final int motionAttrIds_25 = 0x19;
    public static final int colorAttrIds_34 = 0x22;
    public static final int themeAttrIds_4 = 0x4;
    public static final int imageAttrIds_13 = 0xd;
    public static final int textInputAttrIds_0 = 0x0;
    public static final int calendarAttrIds_0 = 0x0;
    public static final int colorAttrIds_35 = 0x23;
    public static final int themeAttrIds_5 = 0x5;
    /**
     * progressAttrIds starts 16843071, 16843072, 2130968729, 2130968730, so index 3 selects
     * 2130968730.
     */
    public static final int progressAttrIds_3 = 0x3;
    public static final int switchAttrIds_0 = 0x0;
    public static final int imageAttrIds_14 = 0xe;
    public static final int textInputAttrIds_1 = 0x1;
    public static final int shapeAttrIds_0 = 0x0;
    public static final int colorAttrIds_36 = 0x24;
    public static final int themeAttrIds_6 = 0x6;
    public static final int switchAttrIds_1 = 0x1;
    public static final int imageAttrIds_15 = 0xf;
    public static final int textInputAttrIds_2 = 0x2;
    public static final int fontAttrIds_0 = 0x0;
    public static final int shapeAttrIds_1 = 0x1;
    public static final int colorAttrIds_37 = 0x25;
    public static final int themeAttrIds_7 = 0x7;
    /**
     * Index 0 of textAppearanceAttrIds is 16842804, the smallest value in that array because its
     * entries run in ascending order.
     */
    public static final int textAppearanceAttrIds_0 = 0x0;
    public static final int switchAttrIds_2 = 0x2;
    public static final int imageAttrIds_16 = 0x10;
    public static final int fontAttrIds_1 = 0x1;
    public static final int shapeAttrIds_2 = 0x2;
    public static final int colorAttrIds_38 = 0x26;
    public static final int textAppearanceAttrIds_1 = 0x1;
    public static final int imageAttrIds_19 = 0x13;
    public static final int toggleAttrIds_0 = 0x0;
    public static final int fontAttrIds_2 = 0x2;
    public static final int shapeAttrIds_3 = 0x3;
    public static final int colorAttrIds_39 = 0x27;
    public static final int tintAttrIds_0 = 0x0;
    public static final int textAppearanceAttrIds_2 = 0x2;
    public static final int checkboxAttrIds_0 = 0x0;
    public static final int imageAttrIds_20 = 0x14;
    public static final int toggleAttrIds_1 = 0x1;
    public static final int fontAttrIds_3 = 0x3;
    public static final int shapeAttrIds_4 = 0x4;
    public static final int colorAttrIds_40 = 0x28;
    public static final int tintAttrIds_1 = 0x1;
    public static final int textAppearanceAttrIds_3 = 0x3;
    public static final int checkboxAttrIds_1 = 0x1;
    public static final int toggleAttrIds_2 = 0x2;
    public static final int fontAttrIds_4 = 0x4;
    public static final int shapeAttrIds_5 = 0x5;
    public static final int colorAttrIds_41 = 0x29;
    public static final int tintAttrIds_2 = 0x2;
    public static final int textAppearanceAttrIds_4 = 0x4;
    public static final int listAttrIds_0 = 0x0;
    public static final int fontAttrIds_5 = 0x5;
    public static final int shapeAttrIds_6 = 0x6;
    public static final int colorAttrIds_42 = 0x2a;
    public static final int textAppearanceAttrIds_5 = 0x5;
    public static final int radioAttrIds_0 = 0x0;
    public static final int listAttrIds_1 = 0x1;
    public static final int viewAttrIds_0 = 0x0;
    public static final int fontAttrIds_6 = 0x6;
    public static final int shapeAttrIds_7 = 0x7;
    public static final int colorAttrIds_43 = 0x2b;
    public static final int layoutAttrIds_0 = 0x0;
    public static final int textAppearanceAttrIds_6 = 0x6;
    public static final int radioAttrIds_1 = 0x1;
    public static final int listAttrIds_2 = 0x2;
    public static final int viewAttrIds_1 = 0x1;
    public static final int fontAttrIds_7 = 0x7;
    public static final int shapeAttrIds_8 = 0x8;
    public static final int colorAttrIds_44 = 0x2c;
    public static final int layoutAttrIds_1 = 0x1;
    public static final int textAppearanceAttrIds_7 = 0x7;
    public static final int radioAttrIds_2 = 0x2;
    public static final int viewAttrIds_2 = 0x2;
    public static final int fontAttrIds_8 = 0x8;
    public static final int shapeAttrIds_9 = 0x9;
    public static final int colorAttrIds_45 = 0x2d;
    public static final int layoutAttrIds_2 = 0x2;
    public static final int textAppearanceAttrIds_8 = 0x8;
    public static final int menuAttrIds_1 = 0x1;
    public static final int viewAttrIds_3 = 0x3;
    public static final int fontAttrIds_9 = 0x9;
    public static final int shapeAttrIds_10 = 0xa;
    public static final int colorAttrIds_46 = 0x2e;
    public static final int layoutAttrIds_3 = 0x3;
    public static final int textAppearanceAttrIds_9 = 0x9;
    public static final int seekBarAttrIds_0 = 0x0;
    public static final int menuAttrIds_2 = 0x2;
    public static final int viewAttrIds_4 = 0x4;
    public static final int shapeAttrIds_12 = 0xc;
    public static final int colorAttrIds_47 = 0x2f;
    public static final int layoutAttrIds_4 = 0x4;
    public static final int textAppearanceAttrIds_10 = 0xa;
    public static final int seekBarAttrIds_2 = 0x2;
    public static final int menuAttrIds_3 = 0x3;
    public static final int navigationAttrIds_0 = 0x0;
    public static final int shapeAttrIds_14 = 0xe;
    public static final int colorAttrIds_48 = 0x30;
    public static final int layoutAttrIds_5 = 0x5;
    public static final int textAppearanceAttrIds_11 = 0xb;
    public static final int seekBarAttrIds_3 = 0x3;
    public static final int menuAttrIds_4 = 0x4;
    /**
     * windowAttrIds_0 to windowAttrIds_34 are spread through the list rather than grouped. Their
     * values still run 0 to 34, matching the 35 entries of windowAttrIds.
     */
    public static final int windowAttrIds_0 = 0x0;
    public static final int navigationAttrIds_1 = 0x1;
    public static final int colorAttrIds_49 = 0x31;
    public static final int layoutAttrIds_6 = 0x6;
    public static final int textAppearanceAttrIds_12 = 0xc;
    public static final int seekBarAttrIds_4 = 0x4;
    public static final int menuAttrIds_6 = 0x6;
    public static final int windowAttrIds_1 = 0x1;
    public static final int navigationAttrIds_2 = 0x2;
    public static final int stateAttrIds_0 = 0x0;
    public static final int colorAttrIds_50 = 0x32;
    public static final int layoutAttrIds_7 = 0x7;
    public static final int textAppearanceAttrIds_13 = 0xd;
    public static final int seekBarAttrIds_5 = 0x5;
    public static final int menuAttrIds_7 = 0x7;
    public static final int windowAttrIds_2 = 0x2;
    public static final int navigationAttrIds_3 = 0x3;
    public static final int colorAttrIds_51 = 0x33;
    public static final int layoutAttrIds_8 = 0x8;
    public static final int textAppearanceAttrIds_14 = 0xe;
    public static final int menuAttrIds_8 = 0x8;
    public static final int windowAttrIds_3 = 0x3;
    public static final int navigationAttrIds_4 = 0x4;
    /**
     * colorAttrIds_0 to colorAttrIds_66 map one-to-one onto the 67 elements of colorAttrIds. Index
     * 0 is 16842766.
     */
    public static final int colorAttrIds_0 = 0x0;
    public static final int colorAttrIds_52 = 0x34;
    public static final int layoutAttrIds_9 = 0x9;
    public static final int textAppearanceAttrIds_15 = 0xf;
    public static final int actionBarAttrIds_0 = 0x0;
    public static final int menuAttrIds_9 = 0x9;
    public static final int windowAttrIds_4 = 0x4;
    public static final int navigationAttrIds_5 = 0x5;
    public static final int colorAttrIds_1 = 0x1;
    public static final int colorAttrIds_53 = 0x35;
    public static final int layoutAttrIds_10 = 0xa;
    public static final int textAppearanceAttrIds_16 = 0x10;
    public static final int actionBarAttrIds_1 = 0x1;
    public static final int windowAttrIds_5 = 0x5;
    public static final int navigationAttrIds_6 = 0x6;
    public static final int colorAttrIds_2 = 0x2;
    public static final int colorAttrIds_54 = 0x36;
    public static final int layoutAttrIds_11 = 0xb;
    public static final int textAppearanceAttrIds_17 = 0x11;
    /**
     * popupAttrIds has ten elements, and its constants run 0 through 9. Its first four values also
     * appear at indices 1 to 4 of imageAttrIds.
     */
    public static final int popupAttrIds_0 = 0x0;
    public static final int windowAttrIds_6 = 0x6;
    public static final int navigationAttrIds_7 = 0x7;
    public static final int colorAttrIds_3 = 0x3;
    public static final int colorAttrIds_55 = 0x37;
    /**
     * These array fields are final but have no initializer here. Java requires each one to be
     * assigned exactly once in the static block below, and compilation fails if one is left
     * unassigned. The final modifier fixes which array a field refers to.
     */
    public static final int[] themeAttrIds;
    public static final int[] tintAttrIds;
    public static final int[] layoutAttrIds;
    public static final int[] dialogAttrIds;
    public static final int[] toolbarAttrIds;
    public static final int[] progressAttrIds;
    public static final int[] textAppearanceAttrIds;
    public static final int[] spinnerAttrIds;
    public static final int[] switchAttrIds;
    public static final int[] checkboxAttrIds;
    public static final int[] radioAttrIds;
    public static final int[] seekBarAttrIds;
    public static final int[] actionBarAttrIds;
    public static final int[] buttonAttrIds;
    public static final int[] cardAttrIds;
    public static final int[] chipAttrIds;
    public static final int[] dividerAttrIds;
    public static final int[] editTextAttrIds;
    public static final int[] imageAttrIds;
    public static final int[] listAttrIds;
    public static final int[] menuAttrIds;
    public static final int[] popupAttrIds;
    public static final int[] recyclerAttrIds;
    public static final int[] scrollViewAttrIds;
    public static final int[] searchViewAttrIds;
    public static final int[] tabLayoutAttrIds;
    public static final int[] textInputAttrIds;
    public static final int[] toggleAttrIds;
    public static final int[] viewAttrIds;
    public static final int[] windowAttrIds;
    public static final int[] badgeAttrIds;
    public static final int[] bottomSheetAttrIds;
    public static final int[] calendarAttrIds;
    public static final int[] fontAttrIds;
    public static final int[] motionAttrIds;
    public static final int[] navigationAttrIds;
    public static final int[] sliderAttrIds;
    public static final int[] shapeAttrIds;
    public static final int[] stateAttrIds;
    public static final int[] colorAttrIds;
    public static final int[] timePickerAttrIds;
    
    static {
        // Each array below lists its values in ascending order. An index constant above is a fixed
        // position in one of these arrays. Inserting, removing or reordering a value shifts every
        // later position, and the matching constants would then need new values.
        themeAttrIds = new int[] { 16842964, 16843919, 16844096, 2130968973, 2130969000, 2130969251, 2130969252, 2130969622 };
        // Three elements, addressed by tintAttrIds_0 to tintAttrIds_2.
        tintAttrIds = new int[] { 2130969247, 2130969248, 2130969249 };
        // Twelve elements, addressed by layoutAttrIds_0 to layoutAttrIds_11 in order.
        layoutAttrIds = new int[] { 2130968660, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130969102, 2130969103, 2130969338, 2130969400, 2130969843, 2130969844 };
        // Nine elements. The constants declared for this stem are dialogAttrIds_1 to _8, and each
        // value equals its suffix, so _1 selects 2130969090.
        dialogAttrIds = new int[] { 16843065, 2130969090, 2130969126, 2130969350, 2130969567, 2130969569, 2130969800, 2130969803, 2130969805 };
        // Twenty-two elements. The last two, 2130969560 and 2130969563, occur as a pair in several
        // other arrays too: toolbar, textAppearance, image, recycler, tabLayout, window and color.
        toolbarAttrIds = new int[] { 16843039, 16843040, 16843840, 2130968668, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130969079, 2130969295, 2130969296, 2130969297, 2130969414, 2130969416, 2130969417, 2130969420, 2130969560, 2130969563 };
        // Thirteen elements, two from the smaller range followed by eleven from the larger range.
        progressAttrIds = new int[] { 16843071, 16843072, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968875, 2130968876, 2130968878, 2130968879, 2130968881 };
        // Forty-two elements, the longest array after colorAttrIds and windowAttrIds. Its
        // constants reach index 41 (0x29), which selects 2130969746.
        textAppearanceAttrIds = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968756, 2130968757, 2130968761, 2130968762, 2130968764, 2130968765, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968779, 2130968780, 2130968781, 2130968783, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968989, 2130969091, 2130969106, 2130969111, 2130969495, 2130969560, 2130969563, 2130969571, 2130969731, 2130969746 };
        // Seven elements; indices 4 and 6 hold 2130969557 and 2130969586, which are also indices 1
        // and 2 of listAttrIds.
        spinnerAttrIds = new int[] { 2130968755, 2130968775, 2130968776, 2130968777, 2130969557, 2130969584, 2130969586 };
        // Three elements, addressed by switchAttrIds_0 to switchAttrIds_2.
        switchAttrIds = new int[] { 2130969127, 2130969129, 2130969130 };
        // Two elements, addressed by checkboxAttrIds_0 and checkboxAttrIds_1.
        checkboxAttrIds = new int[] { 2130968795, 2130968798 };
        // Three elements. Index 1, 2130969326, is also the only element of badgeAttrIds.
        radioAttrIds = new int[] { 2130968796, 2130969326, 2130969558 };
        // Six elements, addressed by the seekBar constants named 0 and 2 to 5.
        seekBarAttrIds = new int[] { 2130968809, 2130968973, 2130969010, 2130969091, 2130969571, 2130969579 };
        // Two elements. Index 0, 2130968681, is the same value that makes up buttonAttrIds.
        actionBarAttrIds = new int[] { 2130968681, 2130968682 };
        // Single element, so any index other than 0 throws ArrayIndexOutOfBoundsException.
        buttonAttrIds = new int[] { 2130968681 };
        // Two elements, addressed by cardAttrIds_0 and cardAttrIds_1.
        cardAttrIds = new int[] { 2130969159, 2130969255 };
        // Three elements, addressed by chipAttrIds_0 to chipAttrIds_2.
        chipAttrIds = new int[] { 16843017, 16843264, 2130969075 };
        // Four consecutive values from 2130968661 to 2130968664, addressed by dividerAttrIds_0 to
        // _3.
        dividerAttrIds = new int[] { 2130968661, 2130968662, 2130968663, 2130968664 };
        // Three elements, addressed by editTextAttrIds_0 to editTextAttrIds_2.
        editTextAttrIds = new int[] { 16843296, 2130969581, 2130969582 };
        // Twenty-one elements, so valid positions are 0 to 20. imageAttrIds_20 (0x14) selects the
        // last value, 2130969625.
        imageAttrIds = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968892, 2130968973, 2130969105, 2130969107, 2130969108, 2130969109, 2130969112, 2130969113, 2130969495, 2130969560, 2130969563, 2130969624, 2130969625 };
        // Three elements, addressed by listAttrIds_0 to listAttrIds_2.
        listAttrIds = new int[] { 2130968754, 2130969557, 2130969586 };
        // Ten elements. Only one value comes from the smaller range, at index 0.
        menuAttrIds = new int[] { 16843277, 2130968917, 2130968918, 2130968919, 2130968920, 2130969399, 2130969478, 2130969874, 2130969875, 2130969876 };
        // Ten elements, addressed by popupAttrIds_0 to popupAttrIds_9.
        popupAttrIds = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969140, 2130969152, 2130969153, 2130969160, 2130969161, 2130969165 };
        // Thirteen elements; see the recyclerAttrIds_11 constant above for a worked lookup into
        // this array.
        recyclerAttrIds = new int[] { 16843237, 2130968732, 2130968756, 2130968758, 2130968759, 2130968760, 2130968761, 2130969495, 2130969560, 2130969563, 2130969618, 2130969624, 2130969625 };
        // Three elements. Indices 0 and 2 hold the same values as searchViewAttrIds, so the two
        // arrays differ only by 2130968747 at index 1.
        scrollViewAttrIds = new int[] { 2130968727, 2130968747, 2130969838 };
        // Two elements. Index 1 here equals index 2 of scrollViewAttrIds, so the two index
        // constants are not interchangeable.
        searchViewAttrIds = new int[] { 2130968727, 2130969838 };
        // Two elements, the same pair that ends toolbarAttrIds and several other arrays.
        tabLayoutAttrIds = new int[] { 2130969560, 2130969563 };
        // Three elements. The last two also end toggleAttrIds, whose first value differs.
        textInputAttrIds = new int[] { 16843958, 16844159, 2130969254 };
        // Three elements, addressed by toggleAttrIds_0 to toggleAttrIds_2.
        toggleAttrIds = new int[] { 16842804, 16844159, 2130969254 };
        // Five elements, addressed by viewAttrIds_0 to viewAttrIds_4.
        viewAttrIds = new int[] { 2130969273, 2130969275, 2130969392, 2130969633, 2130969773 };
        // Thirty-five elements, with valid indices 0 to 34; windowAttrIds_34 (0x22) selects the
        // last value, 2130969794.
        windowAttrIds = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968698, 2130968943, 2130968944, 2130968962, 2130968973, 2130969084, 2130969139, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969162, 2130969165, 2130969166, 2130969345, 2130969560, 2130969563, 2130969627, 2130969628, 2130969629, 2130969630, 2130969794 };
        // Single element, so badgeAttrIds_0 is its only valid index.
        badgeAttrIds = new int[] { 2130969326 };
        // Single element, so bottomSheetAttrIds_0 is its only valid index.
        bottomSheetAttrIds = new int[] { 2130969133 };
        // Single element, so calendarAttrIds_0 is its only valid index.
        calendarAttrIds = new int[] { 2130968688 };
        // Ten elements. The values skip 2130968892 between indices 4 and 5, but the fontAttrIds
        // constants still run 0 to 9 contiguously.
        fontAttrIds = new int[] { 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897 };
        // Eight elements, addressed by navigationAttrIds_0 to navigationAttrIds_7.
        navigationAttrIds = new int[] { 16843039, 2130968612, 2130968643, 2130968665, 2130968668, 2130968669, 2130968973, 2130969336 };
        // Three elements, all from the smaller range, addressed by sliderAttrIds_0 to _2.
        sliderAttrIds = new int[] { 16842754, 16842994, 16843087 };
        // Twenty-six elements. Indices 0 to 21 hold the unbroken run 2130969654 to 2130969675, and
        // indices 22 to 25 hold the remaining four values.
        motionAttrIds = new int[] { 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969677, 2130969679, 2130969680, 2130969681 };
        // Sixteen elements. Twelve come from the smaller range and four from the larger range. The
        // shape constants name indices 0 to 10, 12 and 14.
        shapeAttrIds = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969063, 2130969072, 2130969686, 2130969741 };
        // Single element, so stateAttrIds_0 is its only valid index.
        stateAttrIds = new int[] { 2130969736 };
        // Sixty-seven elements, the longest array here, addressed by colorAttrIds_0 to
        // colorAttrIds_66. Index 57 is the shared 2130969560, which sits at a different position
        // in each array that contains it.
        colorAttrIds = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969001, 2130969086, 2130969087, 2130969088, 2130969089, 2130969096, 2130969097, 2130969098, 2130969099, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969439, 2130969440, 2130969441, 2130969463, 2130969464, 2130969465, 2130969560, 2130969563, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969637, 2130969638, 2130969639 };
        // Three elements. The first value, 16842804, repeats index 0 of textAppearanceAttrIds and
        // toggleAttrIds.
        timePickerAttrIds = new int[] { 16842804, 2130968987, 2130968988 };
    }
}
