/*
 * Turns byte arrays and strings into a stored form and back. encrypt puts a 4-byte checksum of the
 * plain bytes first and then appends those bytes XORed with a repeating key; decrypt drops the 4
 * bytes and XORs the rest again. The key string is generated once, kept in private
 * SharedPreferences under "key" and cached in a field, so later calls reuse it. The String
 * variants wrap the byte methods using the platform default charset.
 */
package com.renbetor.sendme.migration.profile;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class DatabaseEncryptor {

    /**
     * Cached key string; null until getKey first runs.
     */
    private String key;

    private Context context;

    public DatabaseEncryptor(Context context) {
        this.context = context;
    }

    private byte[] xor(byte[] value, byte[] key) {
        byte[] out = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            // The key repeats cyclically, so byte i uses key byte i modulo the key length.
            out[i] = (byte) (value[i] ^ key[i % key.length]);
        }
        return out;
    }

    public byte[] encrypt(byte[] value) {
        if (value == null) {
            return null;
        }

        byte[] crc = generateCRC(value);
        byte[] out = new byte[value.length + crc.length];

        System.arraycopy(crc, 0, out, 0, crc.length);
        // Empty input yields just the 4 checksum bytes.
        if (value.length > 0) {
            value = xor(value, getKey());
            System.arraycopy(value, 0, out, crc.length, value.length);
        }

        return out;
    }

    public byte[] decrypt(byte[] value) {
        if (value == null) {
            return null;
        }

        // Input must hold at least 4 bytes; exactly 4 bytes returns an empty array, and the
        // leading 4 bytes are skipped without being read.
        byte[] encrypted = new byte[value.length - 4];
        byte[] out = new byte[value.length - 4];

        if (value.length > 4) {
            System.arraycopy(value, 4, encrypted, 0, value.length - 4);
            out = xor(encrypted, getKey());
        }

        return out;
    }

    public byte[] generateCRC(byte[] value) {
        int crc = 0;
        for (int i = 0; i < value.length; i++) {
            // Weighted sum of unsigned bytes: {1, 2} gives 1*7 + 2*8 = 23, returned big-endian as
            // {0, 0, 0, 23}.
            crc += (value[i] & 0xFF) * (i + 7);
        }

        return intToByte(crc);
    }

    private byte[] getKey() {
        if (key == null) {
            SharedPreferences settings = context.getSharedPreferences("database_setting", Context.MODE_PRIVATE);
            key = settings.getString("key", null);

            if (key == null) {
                key = generateKey();
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("key", key);
                editor.commit();
            }
        }
        return xor(key.getBytes(), key.getBytes());
    }

    private String generateKey() {
        SecureRandom rand = new SecureRandom();
        StringBuilder value = new StringBuilder();
        // Builds 25 characters, each 97 plus a value from 0 to 24, so from 'a' to 'y'.
        for (int i = 0; i <= 24; i++) {
            value.append((char) (rand.nextInt(25) + 97));
        }
        return value.toString();
    }

    private byte[] intToByte(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    // ----------------------------------------------------
    // Encrypt/Decrypt String
    // ----------------------------------------------------

    public byte[] encryptString(String value) {
        if (value == null) {
            return null;
        } else {
            return encrypt(value.getBytes());
        }
    }

    public String decryptString(byte[] value) {
        if (value == null) {
            return null;
        } else {
            return new String(decrypt(value));
        }
    }
}
