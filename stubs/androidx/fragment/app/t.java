// Stand-in for AndroidX Fragment's special-effects operation (an AAR no Maven class path takes
// here): a plain object the cancel log names.
package androidx.fragment.app;

public class t {
}
