// Stand-in for an ad SDK internal (package yads): a one-argument function.
package yads;

public interface r13 {
    void invoke(Object obj);
}
