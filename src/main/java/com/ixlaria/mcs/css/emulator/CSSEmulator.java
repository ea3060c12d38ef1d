package com.ixlaria.mcs.css.emulator;

/**
 * Emulates CSS for a device whose browser lacks it; the device theme of
 * such a device holds one.
 */
public class CSSEmulator {
}
