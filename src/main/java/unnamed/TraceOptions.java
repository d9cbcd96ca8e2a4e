/*
 * A single-constant enum that gives the default trace options.
 */
package unnamed;

/**
 * Options of a trace.
 */
public enum TraceOptions {
    DEFAULT
}
