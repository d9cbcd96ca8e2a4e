// Stand-in for an ad SDK internal (package yads): a marker interface of list sources.
package yads;

public interface pq {
}
