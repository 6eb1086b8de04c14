package de.elmenex.module.android.listengine.recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one list row: one change each, with the id handed back when it is chosen, a label
 * and an icon resource.
 */
public class ChangeLog {

    private final List<Change> changes = new ArrayList<>();

    public void addChange(int position, int labelRes, int iconRes) {
        changes.add(new Change(position, labelRes, iconRes));
    }

    public List<Change> getChanges() {
        return changes;
    }

    /**
     * More than one change, which takes a menu rather than a single icon.
     */
    public boolean isDirty() {
        return changes.size() > 1;
    }

    public static class Change {
        public final int position;
        public final int from;
        public final int to;

        Change(int position, int from, int to) {
            this.position = position;
            this.from = from;
            this.to = to;
        }
    }
}
