/*
 * Two printer kinds, ESC and TSC, with ordinals 0 and 1.
 */
package app.util2;

public enum PrinterType {
    ESC,
    TSC
}
