// Stand-in for an ad SDK internal (package yads): a receiver of an int.
package yads;

public interface nf4 {
    void a(int value);
}
