package de.elmenex.module.android.listengine.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Size of a loaded list. Dynamic: one section a label, each with a header row and weight items.
 * Otherwise: fixedSize plain rows.
 */
public class ListSize {

    public boolean dynamic = true;
    public int fixedSize;
    public List<String> labels = new ArrayList<>();
    public List<Integer> weights = new ArrayList<>();

    /**
     * Number of rows, section headers included.
     */
    public int computeSize() {
        if (!dynamic)
            return fixedSize;

        int size = labels.size();
        for (int weight : weights)
            size += weight;

        return size;
    }
}
