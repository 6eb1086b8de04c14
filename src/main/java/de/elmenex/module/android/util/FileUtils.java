/*
 * File-system helpers that copy an asset to a file, delete directory trees, detect symbolic links
 * and extract zip archives. Deletion is mutually recursive: forceDelete empties a directory
 * through deleteContents, which calls deleteEntry on each child, and deleteEntry calls forceDelete
 * again for subdirectories before the directory itself is removed. Symbolic links are not followed
 * during deletion, so only the link goes and its target's contents stay. unzip refuses any entry
 * whose canonical path leaves the target directory. Failures surface as IOException or
 * IllegalArgumentException and are not swallowed.
 */
package de.elmenex.module.android.util;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils
{
    public static void copyAsset(String assetFileName, File dstFile, AssetManager assets) throws IOException
    {
        InputStream in = null;
        OutputStream out = null;

        try
        {
            in = assets.open(assetFileName);

            // An existing regular file is removed first so the copy starts from an empty file. A
            // directory at that path is left alone and makes the FileOutputStream constructor
            // fail.
            if(dstFile.exists() && !dstFile.isDirectory())
            {
                //noinspection ResultOfMethodCallIgnored
                dstFile.delete();
            }

            out = new FileOutputStream(dstFile);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;

            // Copies in 1 KB chunks until a read returns 0 or -1.
            while((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }

            in.close();

            out.close();
        }
        finally
        {
            // Closing again in finally covers the case where a read or write threw before the
            // close calls in the try block ran.
            if(null != in)
            {
                in.close();
            }

            if(null != out)
            {
                out.close();
            }
        }
    }

    public static void forceDelete(File file) throws IOException
    {
        if(!file.exists())
        {
            return;
        }

        // For a link, only the link itself is deleted below. A regular file that is not a link
        // makes deleteContents throw IllegalArgumentException, so callers pass directories or
        // links.
        if(!isSymlink(file))
        {
            deleteContents(file);
        }

        if(!file.delete())
        {
            String message = "Unable to delete directory " + file + ".";
            throw new IOException(message);
        }
    }

    public static void deleteContents(File dir) throws IOException
    {
        if(!dir.exists())
        {
            throw new IllegalArgumentException(dir + " does not exist");
        }

        if(!dir.isDirectory())
        {
            throw new IllegalArgumentException(dir + " is not a directory");
        }

        File[] files = dir.listFiles();

        if(null == files)
        {
            // null if security restricted
            throw new IOException("Failed to list contents of " + dir);
        }

        // Keeps deleting the other entries after a failure, and rethrows only the last IOException
        // once all of them were tried.
        IOException exception = null;

        for(File file : files)
        {
            try
            {
                deleteEntry(file);
            }
            catch(IOException ignore)
            {
                exception = ignore;
            }
        }

        if(null != exception)
        {
            throw exception;
        }
    }

    public static void deleteEntry(File file) throws IOException
    {
        if(file.isDirectory())
        {
            forceDelete(file);
            return;
        }

        // Checked before deleting so that a failed delete can tell a missing file, reported as
        // FileNotFoundException, from one that couldn't be removed.
        boolean filePresent = file.exists();

        if(!file.delete())
        {
            if(!filePresent)
            {
                throw new FileNotFoundException("File does not exist: " + file);
            }

            String message = "Unable to delete file: " + file;
            throw new IOException(message);
        }
    }

    public static boolean isSymlink(File file) throws IOException
    {
        if(null == file)
        {
            throw new NullPointerException("File must not be null");
        }

        // Canonicalizing only the parent means links higher up the path don't count; the result
        // depends on the last name alone. Example: /data/link pointing to /data/real has the
        // canonical path /data/real, unequal to /data/link, so the result is true.
        if(null != file.getParent())
        {
            File fileInCanonicalDir = file.getParentFile().getCanonicalFile();
            file = new File(fileInCanonicalDir, file.getName());
        }

        return !file.getCanonicalFile().equals(file.getAbsoluteFile());
    }

    public static void unzip(File zipfile, File directory) throws IOException
    {
        ZipInputStream zin = null;

        try
        {
            zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipfile)));
            ZipEntry ze;
            byte[] buffer = new byte[8192];
            // The trailing separator makes a sibling such as /out2 fail the prefix test for /out/.
            String targetPath = directory.getCanonicalPath() + File.separator;

            while(null != (ze = zin.getNextEntry()))
            {
                // Entry names are joined to the target directory as given. A name like ../x
                // resolves outside it and is rejected below.
                File file = new File(directory, ze.getName());

                // reject entries that would end up outside of the target directory
                if(!(file.getCanonicalPath() + File.separator).startsWith(targetPath))
                {
                    throw new IOException("Entry is outside of the target directory: " + ze.getName());
                }

                // A file entry needs its parent directory and a directory entry needs itself. The
                // isDirectory test comes first because mkdirs also returns false when the
                // directory already exists.
                File dir = ze.isDirectory() ? file : file.getParentFile();

                if(!dir.isDirectory() && !dir.mkdirs())
                {
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }

                if(ze.isDirectory())
                {
                    continue;
                }

                FileOutputStream fout = new FileOutputStream(file);

                try
                {
                    int count;

                    // read returns -1 at the end of the current entry, not of the archive, so the
                    // outer loop goes on with getNextEntry.
                    while(-1 != (count = zin.read(buffer)))
                    {
                        fout.write(buffer, 0, count);
                    }
                }
                finally
                {
                    fout.close();
                }
            }
        }
        catch(IOException ioe)
        {
            // Logged and then rethrown so the caller still sees the failure. A close failure in
            // finally is ignored so it cannot replace this exception.
            Log.e("FileUtils", "failed to unzip file '" + zipfile +"' to " + directory, ioe);
            throw ioe;
        }
        finally
        {
            if(null != zin)
            {
                try
                {
                    zin.close();
                }
                catch(IOException e)
                {
                    // ignore
                }
            }
        }
    }
}
