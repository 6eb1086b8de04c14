/*
 * Jackson model of one navigation section: a URL prefix and its list of Entry objects, one per
 * file. Both constructors throw on a null prefix, entries, realmId, name or path, so reading a
 * section that lacks any of these fails while the objects are built. The numeric size and version
 * are primitives and are not checked; with Jackson's default settings an absent key leaves them
 * zero. The getters return the stored list itself.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A group of navigation files that share one URL prefix; each file's URL is prefix plus path.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SectionJson {
    /**
     * The prefix is kept as given; no slash is added or removed between prefix and path.
     */
    @NotNull private final String prefix;
    @NotNull private final ArrayList<Entry> entries;

    @JsonCreator
    public SectionJson(@NotNull @JsonProperty("prefix") String prefix,
            @NotNull @JsonProperty("entries") ArrayList<Entry> entries) {
        Intrinsics.checkParameterIsNotNull(prefix, "prefix");
        Intrinsics.checkParameterIsNotNull(entries, "entries");
        this.prefix = prefix;
        this.entries = entries;
    }

    @NotNull
    public final String getPrefix() {
        return this.prefix;
    }

    @NotNull
    public final ArrayList<Entry> getEntries() {
        return this.entries;
    }

    /**
     * One file: its id, local file name, path below the prefix, size in bytes and version.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Entry {
        @NotNull private final String realmId;
        @NotNull private final String name;
        @NotNull private final String path;
        /**
         * size is an int and holds at most 2147483647 bytes, while version is a long.
         */
        private final int size;
        private final long version;

        @JsonCreator
        public Entry(@NotNull @JsonProperty("realmId") String realmId, @NotNull @JsonProperty("name") String name,
                @NotNull @JsonProperty("path") String path, @JsonProperty("size") int size,
                @JsonProperty("version") long version) {
            // The checks run in parameter order, so when several are missing the first of realmId,
            // name and path is the one reported.
            Intrinsics.checkParameterIsNotNull(realmId, "realmId");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(path, "path");
            this.realmId = realmId;
            this.name = name;
            this.path = path;
            this.size = size;
            this.version = version;
        }

        @NotNull
        public final String getRealmId() {
            return this.realmId;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getPath() {
            return this.path;
        }

        public final int getSize() {
            return this.size;
        }

        public final long getVersion() {
            return this.version;
        }
    }
}
