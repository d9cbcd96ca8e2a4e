/*
 * Looks up the tags stored for a work spec id and returns them as a raw ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/** The tags of work specs. */
public interface TagDao {
    ArrayList getTagsForWorkSpec(String workSpecId);
}
