package de.elmenex.module.android.util;

import android.util.Log;

import java.security.MessageDigest;

@SuppressWarnings("Duplicates")
public final class Digest
{
    private static final String TAG = "b";


    private Digest()
    {
        // hide utility class constructor
    }

    /**
     * Returns an MD5 hash, represented as HEX String.
     */
    public static String md5(String string)
    {
        return hexDigest(string, "MD5");
    }

    /**
     * Returns an hash, represented as HEX String.
     */
    public static String hexDigest(String string, String algorithm)
    {
        // Create hash
        try
        {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // UTF-8 makes the hash independent of the platform default charset. A null string
            // throws inside the try and ends up as "".
            byte[] digest = md.digest(string.getBytes("UTF-8"));
            return toHex(digest);
        }
        catch(Exception t)
        {
            Log.e(TAG, algorithm + " hex generation failed", t);
            // Any failure, including an unknown algorithm, returns "" instead of throwing, so
            // callers must check for it.
            return "";
        }
    }

    /**
     * Generates hex string from binary (byte) array
     */
    public static String toHex(byte[] bytes)
    {
        char[] hexChars = "0123456789abcdef".toCharArray();

        // Two lowercase hex digits per byte, so an MD5 digest of 16 bytes gives 32 characters.
        char[] result = new char[bytes.length * 2];

        for(int bytePos = 0; bytePos < bytes.length; bytePos++)
        {
            // The mask keeps negative bytes in 0..255, so byte -1 becomes 255 and then "ff".
            int value = bytes[bytePos] & 0xFF;
            result[bytePos * 2] = hexChars[value >>> 4];
            result[bytePos * 2 + 1] = hexChars[value & 0x0F];
        }

        return new String(result);
    }
}
