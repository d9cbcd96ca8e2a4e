// Stand-in for an ad SDK internal (package yads): a receiver of an int.
package yads;

public interface wl {
    void a(int value);
}
