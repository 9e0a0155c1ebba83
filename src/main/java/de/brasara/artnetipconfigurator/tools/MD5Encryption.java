/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes each of the 16 digest bytes as two
 * lowercase hex digits.
 */
package de.brasara.artnetipconfigurator.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text as 32 lowercase hex digits.
 */
public class MD5Encryption {

   public static String getMD5Encryption(String text) {
      try {
         byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
         StringBuilder builder = new StringBuilder();
         for (byte part : digest) {
            // The 0xff mask turns a negative byte such as -1 into 255, so it prints as ff and not
            // as a sign-extended value.
            builder.append(String.format("%02x", part & 0xff));
         }
         return builder.toString();
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }
}
