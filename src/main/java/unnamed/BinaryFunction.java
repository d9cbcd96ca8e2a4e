/*
 * It has a single abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * A function of two arguments; suspend lambdas take their receiver and completion through it.
 */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
